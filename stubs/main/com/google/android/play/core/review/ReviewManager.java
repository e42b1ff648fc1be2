// Stand-in for Play in-app review's ReviewManager: there is no Play Store here, so every request
// completes unsuccessfully.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new IllegalStateException("No Play Store here"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(new IllegalStateException("No Play Store here"));
    }
}
