/*
 * Shows the user's level as a row of swipeable cards, tied to a strip of level tabs with a
 * progress bar beneath them. bind builds the pager and tabs once. On later calls it posts a
 * refresh that moves to the new level, recolours the tabs and tells every card and the change
 * listener. layoutIndicator must run once the first tab has a nonzero width, because it sizes the
 * bar and sets indicatorInset. scrollToLevel and the pager scroll callback then use that inset to
 * keep the indicator under the current page and bring it to the middle of the screen.
 */
package com.fenrozo.business.profile.level;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import app.level.card.CardPageTransformer;
import app.level.card.LevelCardLayoutListener;
import app.level.card.LevelCardMarker;
import app.level.card.LevelChangeListener;
import app.level.card.LevelConfig;
import app.level.card.LevelInfo;
import app.level.card.LevelScrollRunnable;
import app.level.card.LevelTabColorListener;
import app.levelcard.LevelCardFragment;
import app.ui.pager.PagerFragmentAdapter;
import app.util.DisplayUtils;
import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.profile.level.ui.LevelProgressBar;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ConsumeTouchListener;

public final class LevelCardView extends FrameLayout {
    /**
     * Set at the end of the first bind, so the pager, fragments and tabs are created only once;
     * later binds only post a refresh.
     */
    public boolean initialized;
    /**
     * Records whether the last layoutIndicator call found a measured first tab; it stays false
     * when the tab width was still zero and nothing was sized.
     */
    public boolean tabsMeasured;
    /**
     * Receives onCardChanged with currentLevel and the LevelInfo of the shown page whenever a page
     * is selected, the indicator is laid out or the level is rebound.
     */
    public LevelCardMarker changeListener;
    /**
     * 1-based level from the latest bind; pager and tab positions are this value minus one.
     */
    public int currentLevel;
    /**
     * Half a tab width less 4dp, set by layoutIndicator; it sizes both side spacers and is added
     * to the indicator offset when working out how far to scroll the strip.
     */
    public int indicatorInset;
    /**
     * Card fragments created during the first bind, one per configured level in level order; each
     * is told of later level changes.
     */
    public final List<LevelChangeListener> cards = new ArrayList();
    /**
     * Lazily created map from view id to the child found for it, filled by findCachedView.
     */
    public HashMap viewCache;

    public LevelCardView(Context context) {
        this(context, null, 0, 0);
    }

    public LevelCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0);
    }

    public LevelCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public LevelCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Inflates the card layout with attachToRoot true, so its pager, tabs, scroll view and
        // progress bar become children of this view.
        LayoutInflater.from(context).inflate(R.layout.ih, this, true);
    }

    /**
     * Display width in pixels, or 0 when no display metrics are available.
     */
    private final int getScreenWidth() {
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(BaseApplication.Companion);
        if (metrics != null) {
            return metrics.widthPixels;
        }
        return 0;
    }

    /**
     * level is 1-based; levels.get below needs it to lie between 1 and the number of configured
     * levels.
     */
    public final void layoutIndicator(int level) {
        final List<LevelInfo> levels = LevelConfig.INSTANCE.getLevels();
        int position = level - 1;
        TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.a3z)).getTabAt(0);
        LinearLayout tabView;
        int tabWidth;
        if (tab != null && (tabView = tab.view) != null) {
            tabWidth = tabView.getWidth();
        } else {
            tabWidth = 0;
        }
        // Without a measured tab the bar cannot be sized, so the call stops here and can be
        // repeated after layout.
        if (tabWidth == 0) {
            this.tabsMeasured = false;
            return;
        }
        this.tabsMeasured = true;
        // Example: a 200px tab at density 2 gives 100 - (int)(8 + 0.5) = 92px.
        this.indicatorInset = (tabWidth / 2) - ((int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 4.0f) + 0.5f));
        ViewGroup.LayoutParams layoutParams = findCachedView(R.id.xf).getLayoutParams();
        layoutParams.width = this.indicatorInset;
        findCachedView(R.id.xf).setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = findCachedView(R.id.xg).getLayoutParams();
        layoutParams2.width = this.indicatorInset;
        findCachedView(R.id.xg).setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = ((LevelProgressBar) findCachedView(R.id.xe)).getLayoutParams();
        // Spans nine tab widths less the two spacers; with the example above, 1800 - 184 = 1616px.
        layoutParams3.width = (tabWidth * 9) - (this.indicatorInset * 2);
        ((LevelProgressBar) findCachedView(R.id.xe)).setLayoutParams(layoutParams3);
        updateProgress(position);
        // Flag 2 forces the offset to 0, and post stays true, so the tab-strip scroll is posted
        // rather than run inside this call.
        scrollToLevel(this, position, 0.0f, true, 2);
        ((ViewPager) findCachedView(R.id.acb)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
                // Flag 4 turns off posting, so during a drag the indicator and strip follow each
                // frame at once, using page plus fractional offset.
                LevelCardView.scrollToLevel(LevelCardView.this, page, positionOffset, false, 4);
            }

            @Override
            public void onPageSelected(int page) {
                LevelCardView view = LevelCardView.this;
                LevelCardMarker changedListener = view.changeListener;
                if (changedListener != null) {
                    int selectedLevel = view.currentLevel;
                    LevelInfo info = levels.get(page);
                    // page must be a valid index into levels, which holds as long as there is one
                    // page per configured level.
                    changedListener.onCardChanged(selectedLevel, info);
                }
            }
        });
        // Reports the starting card straight away, so the listener sees it without waiting for a
        // page change.
        LevelCardMarker changedListener = this.changeListener;
        if (changedListener != null) {
            int selectedLevel = this.currentLevel;
            LevelInfo info = levels.get(position);
            changedListener.onCardChanged(selectedLevel, info);
        }
    }

    /**
     * level is the 1-based current level; level2 and level3 are only handed to the card fragments,
     * at creation and on every later change.
     */
    public final void bind(final int level, final int level2, final int level3, FragmentManager fragmentManager) {
        this.currentLevel = level;
        if (!this.initialized) {
            ViewGroup.LayoutParams layoutParams2 = ((ViewPager) findCachedView(R.id.acb)).getLayoutParams();
            // The pager spans the screen less 32dp and is 164dp tall; each dp value becomes
            // density * dp + 0.5 truncated, i.e. rounded to whole pixels.
            layoutParams2.width = getScreenWidth() - ((int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 32) + 0.5f));
            layoutParams2.height = (int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 164) + 0.5f);
            ArrayList arrayList = new ArrayList();
            List<LevelInfo> levels = LevelConfig.INSTANCE.getLevels();
            int size = levels.size();
            for (int i2 = 0; i2 < size; i2++) {
                LevelCardFragment.Factory factory = LevelCardFragment.FACTORY;
                // Card fragments take 1-based levels, hence i2 + 1, together with the three bind
                // arguments.
                LevelCardFragment newInstance = factory.newInstance(i2 + 1, level, level2, level3);
                arrayList.add(newInstance);
                this.cards.add(newInstance);
            }
            PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(fragmentManager, arrayList);
            ViewPager viewPager = (ViewPager) findCachedView(R.id.acb);
            viewPager.setAdapter(pagerFragmentAdapter);
            viewPager.setPageTransformer(false, new CardPageTransformer());
            // Keeps every card page alive, so the fragments in cards stay attached while the user
            // swipes.
            viewPager.setOffscreenPageLimit(arrayList.size());
            viewPager.setPageMargin((int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 8) + 0.5f));
            ((TabLayout) findCachedView(R.id.a3z)).setupWithViewPager((ViewPager) findCachedView(R.id.acb));
            ((TabLayout) findCachedView(R.id.a3z)).removeAllTabs();
            // The tabs made by setupWithViewPager are replaced by custom ones that carry their
            // LevelInfo as a tag, which updateTabColors reads back.
            int size2 = levels.size();
            for (int i3 = 0; i3 < size2; i3++) {
                TabLayout tabLayout = (TabLayout) findCachedView(R.id.a3z);
                TextView textView = new TextView(getContext());
                LevelInfo info = levels.get(i3);
                textView.setText(info.title);
                textView.setTextSize(12.0f);
                textView.setMaxLines(1);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding((int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 4) + 0.5f), 0, (int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 4) + 0.5f), 0);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int i4 = info.level;
                // Initial colouring: the current level gets one colour, lower levels a second and
                // higher levels a third.
                if (i4 == level) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.jy));
                } else if (i4 < level) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.j5));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.ja));
                }
                TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.a3z)).newTab();
                tab.setCustomView(textView);
                tab.setTag(info);
                tabLayout.addTab(tab);
            }
            ((TabLayout) findCachedView(R.id.a3z)).setOnTouchListener(ConsumeTouchListener.FIRST);
            ((TabLayout) findCachedView(R.id.a3z)).addOnLayoutChangeListener(new LevelCardLayoutListener(this, level));
            ((TabLayout) findCachedView(R.id.a3z)).addOnTabSelectedListener(new LevelTabColorListener(this));
            ((HorizontalScrollView) findCachedView(R.id.lz)).setOnTouchListener(ConsumeTouchListener.SECOND);
            ((ViewPager) findCachedView(R.id.acb)).setCurrentItem(level - 1);
            this.initialized = true;
            return;
        }
        // Later binds only refresh; the work is posted, so it runs on the UI thread after the
        // current message rather than inside this call.
        final int position = level - 1;
        ((ViewPager) findCachedView(R.id.acb)).post(new Runnable() {
            @Override
            public final void run() {
                ((ViewPager) LevelCardView.this.findCachedView(R.id.acb)).setCurrentItem(position);
                // Flags 6 zero the offset and turn off posting, so the strip scrolls at once
                // inside this runnable.
                LevelCardView.scrollToLevel(LevelCardView.this, position, 0.0f, false, 6);
                LevelCardView.this.updateProgress(position);
                LevelCardView.this.updateTabColors();
                Iterator<LevelChangeListener> it = LevelCardView.this.cards.iterator();
                while (it.hasNext()) {
                    // Each card receives the new level together with the other two bind values.
                    it.next().onLevelChanged(LevelCardView.this.currentLevel, level2, level3);
                }
                LevelCardView view = LevelCardView.this;
                LevelCardMarker changedListener = view.changeListener;
                if (changedListener != null) {
                    int selectedLevel = view.currentLevel;
                    LevelInfo info = LevelConfig.INSTANCE.getLevels().get(position);
                    changedListener.onCardChanged(selectedLevel, info);
                }
            }
        });
    }

    /**
     * Moves the progress indicator and scrolls the tab strip. In {@code defaults}, bit 2 resets
     * the offset to 0 and bit 4 turns off posting the scroll.
     */
    public static void scrollToLevel(LevelCardView view, int position, float positionOffset, boolean post, int defaults) {
        if ((defaults & 2) != 0) {
            positionOffset = 0.0f;
        }
        if ((defaults & 4) != 0) {
            post = false;
        }
        // The strip scrolls only once the indicator would pass the middle of the screen.
        int halfScreen = view.getScreenWidth() / 2;
        TabLayout.Tab tab = ((TabLayout) view.findCachedView(R.id.a3z)).getTabAt(0);
        LinearLayout tabView;
        int tabWidth;
        if (tab != null && (tabView = tab.view) != null) {
            tabWidth = tabView.getWidth();
        } else {
            tabWidth = 0;
        }
        // Indicator position in pixels: tab width times page plus fraction, e.g. 200 * (2 + 0.5) =
        // 500.
        int offset = (int) (tabWidth * positionOffset + position * tabWidth);
        ((LevelProgressBar) view.findCachedView(R.id.xe)).setIndicatorMargin(offset);
        // Adds the spacer and 4dp; with a 92px inset at density 2 this is 500 + 92 + 8 = 600.
        int target = offset + view.indicatorInset + (int) (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 4 + 0.5f);
        // On a 1080px screen halfScreen is 540, so a target of 600 scrolls the strip to 60 and
        // brings the target to the centre; a target of 540 or less returns the strip to the start.
        if (target > halfScreen) {
            HorizontalScrollView scrollView = (HorizontalScrollView) view.findCachedView(R.id.lz);
            if (post) {
                scrollView.post(new LevelScrollRunnable(view, target, halfScreen));
            } else {
                scrollView.smoothScrollTo(target - halfScreen, 0);
            }
        } else {
            ((HorizontalScrollView) view.findCachedView(R.id.lz)).smoothScrollTo(0, 0);
        }
    }

    /**
     * Returns the child with this id, looking it up once and reusing it; a null result is stored
     * but still counts as a miss, so it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    public final void setChangedListener(LevelCardMarker changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * The argument is a 0-based position; the bar fills that many tab widths plus 4dp, e.g. 2 *
     * 200 + 8 = 408px at density 2, and a zero tab width leaves only the 4dp.
     */
    public final void updateProgress(int level) {
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.a3z);
        int tabWidth = 0;
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            LinearLayout tabView = tab.view;
            if (tabView != null) {
                tabWidth = tabView.getWidth();
            }
        }
        ((LevelProgressBar) findCachedView(R.id.xe)).setProgress((tabWidth * level) + ((int) ((DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 4) + 0.5f)));
    }

    /**
     * After a level change the selected tab gets the current colour, tabs at or below currentLevel
     * a second colour and the rest a third.
     */
    public final void updateTabColors() {
        int tabCount = ((TabLayout) findCachedView(R.id.a3z)).getTabCount();
        // The loop also visits index tabCount, for which getTabAt returns null, so that last pass
        // changes nothing.
        if (tabCount >= 0) {
            int i = 0;
            while (true) {
                TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.a3z)).getTabAt(i);
                Object tag = tab != null ? tab.getTag() : null;
                if (!(tag instanceof LevelInfo)) {
                    tag = null;
                }
                LevelInfo levelInfo = (LevelInfo) tag;
                if (levelInfo != null) {
                    // Tabs are matched by position: each tab's level minus one is compared with
                    // the selected index.
                    if (((TabLayout) findCachedView(R.id.a3z)).getSelectedTabPosition() == levelInfo.level - 1) {
                        View view = tab.getCustomView();
                        if (!(view instanceof TextView)) {
                            view = null;
                        }
                        TextView textView = (TextView) view;
                        if (textView != null) {
                            textView.setTextColor(getContext().getResources().getColor(R.color.jy));
                        }
                    } else if (levelInfo.level <= this.currentLevel) {
                        View view2 = tab.getCustomView();
                        if (!(view2 instanceof TextView)) {
                            view2 = null;
                        }
                        TextView textView2 = (TextView) view2;
                        if (textView2 != null) {
                            textView2.setTextColor(getContext().getResources().getColor(R.color.j5));
                        }
                    } else {
                        View view3 = tab.getCustomView();
                        if (!(view3 instanceof TextView)) {
                            view3 = null;
                        }
                        TextView textView3 = (TextView) view3;
                        if (textView3 != null) {
                            textView3.setTextColor(getContext().getResources().getColor(R.color.ja));
                        }
                    }
                }
                if (i == tabCount) {
                    return;
                }
                i++;
            }
        }
    }
}
