/*
 * Builds the pager and dot row in the constructor, then setData copies the urls, installs an
 * adapter that asks the factory for each page and rebuilds the dots. Every page change recolours
 * the dots through updateIndicators, which also runs after a rebuild or a theme change. Auto play
 * is one Runnable that reposts itself for as long as autoPlaying stays true and there is more than
 * one page. Detaching removes the posted Runnable but keeps autoPlaying, so attaching again
 * resumes play.
 */
package com.fenrozo.common.uistandard.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cover.theme.CoverTheme;
import app.cover.theme.CoverViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner: one page per url, built by a {@link CoverViewFactory}, with a row of dots at
 * the bottom marking the current page. With auto play on it moves to the next page every
 * interval, wrapping from the last page to the first.
 */
public class AdsBanner extends FrameLayout {

    public final ViewPager pager;
    public final LinearLayout indicators;
    /**
     * The adapter reads this list, and setData copies the caller's list into it, so later changes
     * to the caller's list do not reach the pager until setData runs again.
     */
    public final List<String> urls = new ArrayList<>();
    public CoverViewFactory factory;
    /**
     * Passed to the factory only inside setData, so a theme set afterwards recolours the dots but
     * is not sent to the factory.
     */
    public CoverTheme indicatorTheme = CoverTheme.WHITE;
    /**
     * Delay in milliseconds between auto play steps, read each time the Runnable is posted.
     */
    public long autoPlayInterval = 3000L;
    /**
     * Left true across detach so onAttachedToWindow can restart play; only stopAutoPlay clears it.
     */
    public boolean autoPlaying;

    /**
     * With 3 pages and page 2 showing, next is (2 + 1) % 3 = 0 and the pager jumps there without
     * smooth scrolling; from page 0 it scrolls smoothly to 1. When autoPlaying is false or there
     * are fewer than two pages the Runnable does not repost, and play stays stopped until
     * startAutoPlay is called.
     */
    public final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = urls.size();
            if (autoPlaying && count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
                postDelayed(this, autoPlayInterval);
            }
        }
    };

    public AdsBanner(Context context) {
        this(context, null);
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The pager is added before the dot row, so the FrameLayout draws the dots over the pages.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** Shows one page per url; the factory builds each page and is told the indicator theme. */
    public final void setData(List<String> urls, CoverViewFactory factory) {
        this.urls.clear();
        this.urls.addAll(urls);
        this.factory = factory;
        // The factory receives the theme as its enum ordinal.
        factory.setTheme(indicatorTheme.ordinal());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return AdsBanner.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                String url = AdsBanner.this.urls.get(position);
                View page = AdsBanner.this.factory.createView(url, position);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // bindCover is only called for pages that are ViewGroups; other views are shown
                // exactly as createView returned them.
                if (page instanceof ViewGroup) {
                    AdsBanner.this.factory.bindCover((ViewGroup) page, url);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after the adapter is set so the dots match the new url count and the pager's
        // current item.
        buildIndicators();
    }

    public final void setIndicatorColor(CoverTheme theme) {
        this.indicatorTheme = theme;
        // Only the existing dots are recoloured; their number does not change.
        updateIndicators(pager.getCurrentItem());
    }

    public final void setIndicatorsMarginBottom(int px) {
        LayoutParams lp = (LayoutParams) indicators.getLayoutParams();
        lp.bottomMargin = px;
        indicators.setLayoutParams(lp);
    }

    public final void setAutoPlayInterval(long interval) {
        this.autoPlayInterval = interval;
    }

    public final void startAutoPlay() {
        // Removing first keeps repeated calls from leaving two Runnables posted, which would
        // advance pages twice per interval.
        removeCallbacks(nextPage);
        autoPlaying = true;
        postDelayed(nextPage, autoPlayInterval);
    }

    public final void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            startAutoPlay();
        }
    }

    /** One dot per page; a single page shows none. */
    public final void buildIndicators() {
        // The old dots are cleared even when the new count is 0 or 1, so a single page leaves the
        // row empty.
        indicators.removeAllViews();
        int count = urls.size();
        if (count > 1) {
            float density = getResources().getDisplayMetrics().density;
            // Sizes round dp to px: at density 2, 6 * 2 + 0.5 = 12.5 gives 12 px dots and 2 * 2 +
            // 0.5 = 4.5 gives 4 px margins, so neighbours sit 8 px apart.
            int size = (int) (6 * density + 0.5f);
            int gap = (int) (2 * density + 0.5f);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = gap;
                lp.rightMargin = gap;
                indicators.addView(dot, lp);
            }
        }
        updateIndicators(pager.getCurrentItem());
    }

    /** WHITE: white dots on the image; BRAND: dark dots for light backgrounds. */
    public final void updateIndicators(int selected) {
        // Any theme other than WHITE gets the dark colours.
        boolean white = indicatorTheme == CoverTheme.WHITE;
        // New drawables are made for each dot on every call; a selected index with no matching dot
        // leaves every dot unselected.
        for (int i = 0; i < indicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            if (i == selected) {
                dot.setColor(white ? 0xFFFFFFFF : 0xFF333333);
            } else {
                // Unselected dots are white at alpha 0x80 or black at alpha 0x33 over the image.
                dot.setColor(white ? 0x80FFFFFF : 0x33000000);
            }
            indicators.getChildAt(i).setBackground(dot);
        }
    }
}
