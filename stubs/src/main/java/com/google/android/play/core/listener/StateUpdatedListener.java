/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.listener.StateUpdatedListener.
 */
package com.google.android.play.core.listener;

/** Told each new state of an operation. */
public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
