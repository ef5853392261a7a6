/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.tasks.OnSuccessListener.
 */
package com.google.android.play.core.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
