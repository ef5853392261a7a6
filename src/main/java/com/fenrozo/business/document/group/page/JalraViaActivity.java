/*
 * Builds a page of subject tabs over a ViewPager of JalraViaContentFragment pages, one page for
 * each subject id in the intent whose name the library service resolves to non-empty text.
 * onCreate first fills subjectList with (name, id) pairs, then makes one fragment per pair with
 * the id under pdf_desire_subject, then attaches them through a PagerFragmentAdapter. The tab
 * strip is shown and filled with custom TextView tabs only when there are two or more subjects. A
 * tab listener restyles the selected and unselected tab labels and toggles a view beside the tabs,
 * and the toolbar's left icon finishes the activity.
 */
package com.fenrozo.business.document.group.page;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.document.group.presenter.JalraViaPresenter;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.homework.solve.R;
import app.base.ui.mvp.BindingPresenterActivity;
import app.base.BaseApplication;
import app.ui.pager.PagerFragmentAdapter;
import jalravia.content.JalraViaContentFragment;
import jalravia.contract.JalraViaViewBase;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shows one tab and one JalraViaContentFragment per subject id passed in pdf_subject_list.
 */
public final class JalraViaActivity extends BindingPresenterActivity<JalraViaPresenter> implements JalraViaViewBase {
    /**
     * Index i of this list matches pager page i and, when tabs are shown, tab i; the first of each
     * pair is the tab label and the second is the subject id.
     */
    public final List<Pair<String, Integer>> subjectList = new ArrayList<>();
    public HashMap _$_findViewCache;

    public JalraViaActivity() {
    }

    // Looks up a view by id once and caches it.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        // findViewById can return null, and a stored null reads back as a miss, so a view that is
        // not found is looked up again on every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cc;
    }

    @Override
    public JalraViaPresenter createPresenter() {
        return new JalraViaPresenter(this);
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info named pdf_main is created only on the first call while none is set, and
        // later calls return whatever getCurPageInfo then holds.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("pdf_main"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.document.group.page.JalraViaActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        Logger.i("JalraViaActivity", "onCreate");
        Intent intent = this.getIntent();
        Bundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }

        // Without extras the list is neither cleared nor filled, so a fresh instance ends with no
        // pages and no tabs.
        if (extras != null) {
            this.subjectList.clear();
            ArrayList<Integer> subjectIds = extras.getIntegerArrayList("pdf_subject_list");
            if (subjectIds != null) {
                Iterator<Integer> iterator = subjectIds.iterator();

                while (iterator.hasNext()) {
                    int subjectId = iterator.next();
                    // The service is fetched again for each id, and ids whose name is null or
                    // empty are dropped, so ids [3, 5, 7] with an empty name for 5 give two
                    // entries, for 3 and 7, in that order.
                    ILibraryService libraryService = ServiceRegistry.getService(ILibraryService.class);
                    String subjectName = libraryService.getSubjectNameById(subjectId);
                    if (!TextUtils.isEmpty(subjectName)) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("description: ");
                        builder.append(subjectName);
                        Logger.d("JalraViaActivity", builder.toString());
                        this.subjectList.add(new Pair<>(subjectName, subjectId));
                    }
                }
            }
        }

        // The page-create report is sent after subjectList is built and before any views are set
        // up.
        EventReporter.reportPageCreate(this);

        // Closes the page when the toolbar's left icon is tapped.
        final class CloseAction extends Lambda implements Function0 {
            /**
             * Returns Unit because Function0 must return a value; the super(0) call in the
             * constructor gives the lambda an arity of zero to match.
             */
            @Override
            public Object invoke() {
                JalraViaActivity.this.finish();
                return Unit.INSTANCE;
            }

            public CloseAction() {
                super(0);
            }
        }
        ((CommonToolBar) this._$_findCachedViewById(R.id.a5k)).setLeftIconClick(new CloseAction());
        ((TabLayout) this._$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected label gets colour b0 and bold type, and onTabUnselected puts back
                // colour j0 and normal type, so only the current tab is highlighted; tabs without
                // a TextView custom view are left unstyled.
                TextView textView;
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    textView = (TextView) view;
                } else {
                    textView = null;
                }

                if (textView != null) {
                    LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, textView);
                }

                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }

                // Hide the view next to the tabs while the last tab is selected.
                if (((TabLayout) JalraViaActivity.this._$_findCachedViewById(R.id.a3z)).getTabCount() > 1 && tab.getPosition() == ((TabLayout) JalraViaActivity.this._$_findCachedViewById(R.id.a3z)).getTabCount() - 1) {
                    // INVISIBLE keeps the view's layout space. With only one tab, the
                    // view always stays visible.
                    view = JalraViaActivity.this._$_findCachedViewById(R.id.abp);
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With three tabs, for example, positions 0 and 1 make the view visible again
                    // while position 2 hides it.
                    view = JalraViaActivity.this._$_findCachedViewById(R.id.abp);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView;
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    textView = (TextView) view;
                } else {
                    textView = null;
                }

                if (textView != null) {
                    LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, textView);
                }

                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }

            }
        });
        // Fragments are made in subjectList order, so page positions line up with the tab
        // positions built further down.
        List<Fragment> fragments = new ArrayList<>();
        Iterator<Pair<String, Integer>> subjectIterator = this.subjectList.iterator();

        while (subjectIterator.hasNext()) {
            Pair<String, Integer> subject = subjectIterator.next();
            Fragment fragment = new JalraViaContentFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("pdf_desire_subject", ((Number) subject.getSecond()).intValue());
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        // The offscreen limit set next equals the page count, so the pager keeps the fragment of
        // every page alive instead of releasing pages far from the current one; ViewPager raises a
        // limit below 1 to 1, which covers the empty list.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(this.getSupportFragmentManager(), fragments);
        ((ViewPager) this._$_findCachedViewById(R.id.ack)).setAdapter(adapter);
        ((ViewPager) this._$_findCachedViewById(R.id.ack)).setOffscreenPageLimit(fragments.size());
        // This variable only chooses a branch; both branches act on this activity.
        JalraViaActivity singleSubjectActivity;
        // With zero or one subject the tab strip is hidden (GONE), and the single page or
        // empty pager is shown without tabs.
        if (this.subjectList.size() <= 1) {
            singleSubjectActivity = this;
        } else {
            singleSubjectActivity = null;
        }

        if (singleSubjectActivity != null) {
            FrameLayout tabContainer = (FrameLayout) singleSubjectActivity._$_findCachedViewById(R.id.a45);
            if (tabContainer != null) {
                tabContainer.setVisibility(View.GONE);
            }
        } else {
            // The tab container is shown again only here, in the branch with two or more subjects.
            FrameLayout tabContainer = (FrameLayout) this._$_findCachedViewById(R.id.a45);
            if (tabContainer != null) {
                tabContainer.setVisibility(View.VISIBLE);
            }

            ((TabLayout) this._$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) this._$_findCachedViewById(R.id.ack));
            ((TabLayout) this._$_findCachedViewById(R.id.a3z)).removeAllTabs();
            // setupWithViewPager links tab and page selection and fills tabs from the adapter;
            // those tabs are removed so this loop can add one tab with a custom TextView for each
            // subject, in page order.
            int index = 0;

            for (int size = this.subjectList.size(); index < size; ++index) {
                TabLayout.Tab tab = ((TabLayout) this._$_findCachedViewById(R.id.a3z)).newTab();
                // Every label starts in the unselected style (colour j0, 15 sp, centred, one line
                // with an end ellipsis).
                TextView tabText = new TextView(this);
                // A single line with an end ellipsis keeps long subject names from wrapping.
                tabText.setSingleLine(true);
                tabText.setEllipsize(TextUtils.TruncateAt.END);
                tab.setCustomView(tabText);
                tabText.setTextSize(15.0F);
                tabText.setGravity(Gravity.CENTER);
                LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, tabText);
                tabText.setText(this.subjectList.get(index).getFirst());
                // Tab 0 is given the selected style up front, the same style onTabSelected
                // applies, because it is the tab shown first.
                if (index == 0) {
                    tabText.setTypeface(Typeface.DEFAULT_BOLD);
                    LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, tabText);
                }

                ((TabLayout) this._$_findCachedViewById(R.id.a3z)).addTab(tab);
            }
        }

        // Closes the trace pair opened at the start of onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.document.group.page.JalraViaActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        // Both trace calls wrap the super call, the same pattern as in onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.document.group.page.JalraViaActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.document.group.page.JalraViaActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the opening trace call is sent here; no closing call follows the super call.
        ActivityAgent.onTrace("com.fenrozo.business.document.group.page.JalraViaActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
