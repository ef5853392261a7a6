/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.tasks.OnSuccessListener.
 */
package com.google.android.gms.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
