/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.tasks.OnFailureListener.
 */
package com.google.android.gms.tasks;

/** Told the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
