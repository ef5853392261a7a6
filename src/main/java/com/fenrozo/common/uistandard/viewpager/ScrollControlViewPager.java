package com.fenrozo.common.uistandard.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (pages then change only from code) and whose
 * setCurrentItem can jump without the slide animation.
 */
public class ScrollControlViewPager extends ViewPager {

    public boolean scrollEnabled = true;
    public boolean smoothScroll = true;

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param enabled      whether the user may swipe between pages
     * @param smoothScroll whether setCurrentItem(int) slides to the page
     */
    public final void setScrollEnabled(boolean enabled, boolean smoothScroll) {
        this.scrollEnabled = enabled;
        this.smoothScroll = smoothScroll;
    }

    /** Bit 2 of defaultsMask leaves smoothScroll at its default, true. */
    public static void setScrollEnabled$default(ScrollControlViewPager pager, boolean enabled, boolean smoothScroll, int defaultsMask) {
        pager.setScrollEnabled(enabled, (defaultsMask & 2) != 0 || smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
