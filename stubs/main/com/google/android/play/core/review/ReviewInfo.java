// Stand-in for Play in-app review's ReviewInfo; with no store here none is ever handed out.
package com.google.android.play.core.review;

public class ReviewInfo {
}
