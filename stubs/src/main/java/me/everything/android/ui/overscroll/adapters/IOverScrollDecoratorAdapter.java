/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter.
 */
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

/** The scrolling view and whether it is scrolled to its very start or end. */
public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
