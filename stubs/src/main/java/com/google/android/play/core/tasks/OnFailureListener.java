/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.tasks.OnFailureListener.
 */
package com.google.android.play.core.tasks;

/** Told the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
