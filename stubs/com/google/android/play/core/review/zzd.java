// Stand-in for the store's review manager: the request succeeds and launching the flow shows
// nothing.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class zzd {
    public final zzi service;

    public zzd(zzi service) {
        this.service = service;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    /** Launches the review flow. */
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null);
    }
}
