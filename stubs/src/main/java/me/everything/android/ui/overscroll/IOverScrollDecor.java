/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.IOverScrollDecor.
 */
package me.everything.android.ui.overscroll;

import android.view.View;

/** An over-scroll effect attached to a view. */
public interface IOverScrollDecor {
    View getView();
}
