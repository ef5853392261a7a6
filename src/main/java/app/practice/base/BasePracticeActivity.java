/*
 * Base screen for a practice session, with one pager page per question and a numbered tab for
 * each. onCreate wires the toolbar and registers a loading view on the binding, then hands off to
 * the subclass through setupPractice(). showPractice takes a Section, gets its pages from the
 * subclass's buildPages, and binds them to the pager and tabs before selecting a tab.
 * showFeedbackDialog opens a ChoiceDialog whose FeedbackSubmitCallback reads the view model set
 * through setViewModel. View lookups go through findCachedView, which keeps the findViewById
 * results per id.
 */
package app.practice.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingActivity;
import app.homework.solve.R;
import app.practice.model.Section;
import app.practice.option.ChoiceDialog;
import app.practice.option.ImagePairItem;
import app.practice.pager.PracticePagerAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.List;

import loadstatus.view.LoadState;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;

import unnamed.ActivityAction;

public abstract class BasePracticeActivity<U, T extends PracticeViewModel<U>> extends BaseBindingActivity implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.hh;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        setActivityTransType(2);
        super.onCreate(bundle);
        final CommonToolBar commonToolBar = (CommonToolBar) findCachedView(R.id.x5);
        if (commonToolBar != null) {
            commonToolBar.setLeftIconClick(new ActivityAction(0, this));
            commonToolBar.setRightTextClick(new ActivityAction(1, this));
        }
        // The binding is treated as a StatusController. An ImagePairItem is registered for the
        // LOADING state, and showPractice later calls restore() on the same controller.
        final StatusTarget statusTarget = getBinding();
        if (statusTarget != null) {
            final ImagePairItem imagePairItem = new ImagePairItem();
            ((StatusController) statusTarget).register(LoadState.LOADING, imagePairItem);
        }
        // The subclass hook runs last, after the toolbar and status views are in place.
        setupPractice();
    }

    public final void showPractice(final Section zuoye, final int selectIndex) {
        // restore() runs before the null check, so it also happens when no section is passed.
        final StatusTarget statusTarget = getBinding();
        if (statusTarget != null) {
            ((StatusController) statusTarget).restore();
        }
        final Section practice = zuoye;
        if (practice == null) {
            return;
        }
        // currentPractice is replaced only for a non-null section.
        this.currentPractice = zuoye;
        final List<BaseFragment> pages = this.buildPages(zuoye);
        // Every call builds a new adapter, which replaces the one set by any earlier call.
        this.pagerAdapter = new PracticePagerAdapter(this.getSupportFragmentManager(), pages);
        final ViewPager viewPager = (ViewPager) this.findCachedView(R.id.x9);
        if (viewPager != null) {
            viewPager.setAdapter(this.pagerAdapter);
        }
        final ViewPager offscreenPager = (ViewPager) this.findCachedView(R.id.x9);
        if (offscreenPager != null) {
            // The limit equals the page count, so every question page stays retained. For example,
            // 5 pages gives a limit of 5.
            offscreenPager.setOffscreenPageLimit(pages.size());
        }
        final TabLayout tabLayout = (TabLayout) this.findCachedView(R.id.x2);
        // Tabs are numbered from 1. Their colors match the ones onTabSelected and onTabUnselected
        // apply (b0 and j0), so the first tab starts in the b0 color.
        if (tabLayout != null) {
            // setupWithViewPager rebuilds the tabs from the adapter, so tab i below belongs to
            // page i.
            tabLayout.setupWithViewPager((ViewPager) this.findCachedView(R.id.x9));
            // One numbered tab per question; the first one starts highlighted.
            for (int size = practice.items.size(), i = 0; i < size; ++i) {
                // The loop is bounded by the section's item count, not the page count. Any index
                // without a tab gives null and is skipped.
                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    final TextView view = new TextView(this);
                    view.setTextSize(15.0f);
                    view.setGravity(Gravity.CENTER);
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                    view.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), (i == 0) ? app.homework.solve.R.color.b0 : app.homework.solve.R.color.j0));
                    view.setText(String.valueOf(i + 1));
                    tab.setCustomView(view);
                }
            }
            // Registered only after the custom tab views exist, because onTabSelected and
            // onTabUnselected recolor those views.
            tabLayout.addOnTabSelectedListener(this);
            // Tab 0 is selected first and any requested index is applied after it.
            final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            if (firstTab != null) {
                firstTab.select();
            }
        }
        // A negative selectIndex leaves tab 0 selected. For example, selectIndex 2 selects the
        // third tab, and the listener recolors tab 0 to j0 and tab 2 to b0.
        if (selectIndex >= 0) {
            final TabLayout targetLayout = (TabLayout) this.findCachedView(R.id.x2);
            if (targetLayout != null) {
                final TabLayout.Tab targetTab = targetLayout.getTabAt(selectIndex);
                if (targetTab != null) {
                    targetTab.select();
                }
            }
        }
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    /**
     * The dialog is tied to the tab that is selected when it opens. Its callback submits feedback
     * for that question through the view model.
     */
    public final void showFeedbackDialog() {
        final FragmentManager manager = this.getSupportFragmentManager();
        FragmentManager fragmentManager;
        // When manager.isStateSaved() is true no dialog is shown.
        if (manager.isStateSaved()) {
            fragmentManager = null;
        }
        else {
            fragmentManager = manager;
        }
        if (fragmentManager == null) {
            return;
        }
        // The tab layout is cast without a null check, so R.id.x2 must be present.
        // getSelectedTabPosition returns -1 when no tab is selected, and that ends the method
        // without a dialog.
        final Integer position = ((TabLayout) this.findCachedView(R.id.x2)).getSelectedTabPosition();
        Integer valid;
        if ((int)position < 0) {
            valid = 0;
        }
        else {
            valid = 1;
        }
        Integer selected;
        if (valid != 0) {
            selected = position;
        }
        else {
            selected = null;
        }
        if (selected == null) {
            return;
        }
        final int intValue = (int)selected;
        final ChoiceDialog choiceDialog = new ChoiceDialog();
        choiceDialog.setTitleText(BaseApplication.Companion.getInstance().getString(R.string.u3));
        choiceDialog.setLeftText(BaseApplication.Companion.getInstance().getString(R.string.u2));
        choiceDialog.setRightText(BaseApplication.Companion.getInstance().getString(R.string.u0));
        // The index is captured now, so switching tabs while the dialog is open does not change
        // which question gets the feedback.
        choiceDialog.setItemClickCallback(new FeedbackSubmitCallback(choiceDialog, intValue, fragmentManager, this));
        choiceDialog.show(fragmentManager, "");
    }

    public final void closePage() {
        this.finish();
    }

    /**
     * Must return one fragment per page. The list size sets the number of tabs and the offscreen
     * limit.
     */
    public abstract List<BaseFragment> buildPages(final Section section);

    public final T getViewModel() {
        return this.viewModel;
    }

    public final Section getCurrentPractice() {
        return this.currentPractice;
    }

    public abstract void setupPractice();

    public final void setViewModel(final T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        final TabLayout tabLayout = (TabLayout) this.findCachedView(R.id.x2);
        if (tabLayout != null) {
            tabLayout.getSelectedTabPosition();
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Only custom views that are TextViews, as created in showPractice, are recolored. Any
        // other tab is ignored.
        if (tab == null) {
            return;
        }
        final View customView = tab.getCustomView();
        TextView textView;
        if (customView instanceof TextView) {
            textView = (TextView)customView;
        }
        else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        // b0 marks the selected tab, matching the starting color of tab 0.
        textView.setTextColor(ContextCompat.getColor(this, R.color.b0));
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        // Same guard as onTabSelected. The tab loses the highlight and returns to j0.
        if (tab == null) {
            return;
        }
        final View customView = tab.getCustomView();
        TextView textView;
        if (customView instanceof TextView) {
            textView = (TextView)customView;
        }
        else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(this, R.color.j0));
    }

    /**
     * Created lazily and maps a view id to the View found for it.
     */
    public HashMap viewCache;
    /**
     * Set by subclasses through setViewModel. FeedbackSubmitCallback dereferences it, so it must
     * be set before a feedback choice is made.
     */
    public T viewModel;
    public Section currentPractice;
    public PracticePagerAdapter pagerAdapter;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * A null from findViewById is cached as well. A cached null reads as a miss, so that id is
     * looked up again on each later call.
     */
    public View findCachedView(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        final View view = (View) this.viewCache.get(id);
        if (view == null) {
            final View viewById = this.findViewById(id);
            this.viewCache.put(id, viewById);
            return viewById;
        }
        return view;
    }
}
