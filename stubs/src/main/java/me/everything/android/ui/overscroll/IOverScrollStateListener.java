/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.IOverScrollStateListener.
 */
package me.everything.android.ui.overscroll;

/** Told each state change: 0 idle, 1 dragging at the start side, 2 dragging at the end side, 3 bouncing back. */
public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
