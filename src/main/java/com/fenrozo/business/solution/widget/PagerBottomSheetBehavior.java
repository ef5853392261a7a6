package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom-sheet behavior of the search-result sheet, which holds a tab bar and a ViewPager of
 * result pages (set in the layout with app:layout_behavior). {@link #from} finds it on the sheet.
 */
public class PagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Sheet callbacks; state changes may be left unhandled. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
        }
    }

    public PagerBottomSheetBehavior() {
        super();
    }

    public PagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The PagerBottomSheetBehavior the view's layout params carry; throws if there is none. */
    @SuppressWarnings("unchecked")
    public static <V extends View> PagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof PagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with PagerBottomSheetBehavior");
        }
        return (PagerBottomSheetBehavior<V>) behavior;
    }
}
