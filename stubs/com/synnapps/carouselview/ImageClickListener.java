// Stand-in for the carousel library's image click listener.
package com.synnapps.carouselview;

public interface ImageClickListener {
}
