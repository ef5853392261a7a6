/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.IOverScrollUpdateListener.
 */
package me.everything.android.ui.overscroll;

/** Told each new over-scroll offset (pixels; negative at the end side) and the current state. */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
