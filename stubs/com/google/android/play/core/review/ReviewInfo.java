// Stand-in for the store's review flow token.
package com.google.android.play.core.review;

public class ReviewInfo {
}
