/*
 * Builds a subject tab screen with a collapsing header, two toolbars faded on scroll, a ViewPager
 * holding one TopQuestionFragment per subject id, and a TabLayout with custom text tabs.
 * onActivityCreated does all the wiring; it reads the login state and the user's class to choose a
 * grade id passed to every page. View lookups go through _$_findCachedViewById, whose cache is
 * cleared in onDestroyView so views from an old layout are not reused. The first tab is styled as
 * selected by hand, and TabSelectionStyler keeps the style on whichever tab is selected
 * afterwards.
 */
package app.search.hot;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import app.base.ui.binding.BaseBindingFragment;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.ui.pager.PagerFragmentAdapter;
import app.view.effect.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActivityFinishAction;
import androidx.core.content.ContextCompat;
import kotlin.collections.EmptyList;

public final class SearchSubjectTabFragment extends BaseBindingFragment {
    /**
     * Map from view id to the view found under the fragment's root; entries are stored even when
     * null and cleared when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // Misses look under the current root view. Before the view exists or after it is
        // destroyed, getView is null, so null is returned and nothing is cached.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Integer userClass;
        int grade;
        super.onActivityCreated(bundle);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new ActivityFinishAction(0, this));
        ((CommonToolBar) _$_findCachedViewById(R.id.a5n)).setLeftIconClick(new ActivityFinishAction(1, this));
        // abh appears both in the fading list and as the view ToolbarColorAction recolours from
        // the boolean the fade reports.
        ViewUtils.fadeToolbarOnScrollWithCallback((AppBarLayout) _$_findCachedViewById(R.id.bt), (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu), (CommonToolBar) _$_findCachedViewById(R.id.a5k), (CommonToolBar) _$_findCachedViewById(R.id.a5n), Collections.singletonList(_$_findCachedViewById(R.id.abh)), new ToolbarColorAction(this), 0, 32);
        ArrayList subjectIdList = new ArrayList();
        // Fixed subject ids in tab order. The same list drives both the pages and the tab labels,
        // so tab i always matches page i.
        Integer[] subjectIds = {102, 104, 105, 108, 112};
        subjectIdList.addAll(subjectIds.length > 0 ? Arrays.asList(subjectIds) : EmptyList.INSTANCE);
        ArrayList fragments = new ArrayList();
        boolean isLogin = ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance());
        int userClassValue = ServiceRegistry.getService(IUserService.class).getUserClass();
        boolean inGradeRange = true;
        // The grade id is the user's class only when the user is logged in and the class is
        // between 6 and 12 inclusive; otherwise it is 0. For example, a logged-in user in class 9
        // gets 9, while class 3 or a logged-out user gets 0.
        if (isLogin && 6 <= (grade = userClassValue) && 12 >= grade) {
        } else {
            inGradeRange = false;
        }
        if (!inGradeRange) {
            userClass = null;
        } else {
            userClass = Integer.valueOf(userClassValue);
        }
        int gradeId = userClass != null ? userClass.intValue() : 0;
        Iterator it = subjectIdList.iterator();
        while (it.hasNext()) {
            // Each page gets its own arguments bundle holding its subject id and the shared grade
            // id.
            int subjectId = ((Number) it.next()).intValue();
            ArrayList fragmentList = fragments;
            TopQuestionFragment topQuestionFragment = new TopQuestionFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("search_subject_id", subjectId);
            arguments.putInt("search_grade_id", gradeId);
            topQuestionFragment.setArguments(arguments);
            fragmentList.add(topQuestionFragment);
        }
        ((ViewPager) _$_findCachedViewById(R.id.acd)).setOffscreenPageLimit(1);
        // The child fragment manager ties the pages to this fragment, and they are added in
        // subject order.
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.acd);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.acd));
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).removeAllTabs();
        // setupWithViewPager creates default tabs from the adapter, and these are removed just
        // before this point. The loop then adds one custom tab per subject in the same order, so
        // the pager link stays while the labels are custom.
        int index = 0;
        for (Object next : subjectIdList) {
            int nextIndex = index + 1;
            int subjectId = ((Number) next).intValue();
            // Each label is a single-line, centred 15sp TextView capped at 9 ems, ellipsized at
            // the end, and given the unselected colour.
            TextView textView = new TextView(getContext());
            textView.setTextSize(15.0f);
            textView.setMaxEms(9);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0));
            textView.setText(ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(subjectId));
            // The first tab added becomes selected, but the listener is attached only after the
            // loop. Its bold, selected-colour style must therefore be applied here by hand.
            if (index == 0) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                LogBuilder.setTextColorRes(BaseApplication.Companion, R.color.b0, textView);
            }
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.a3z)).newTab();
            // The label goes into the tab's custom view, which TabSelectionStyler casts back to a
            // TextView.
            tab.setCustomView(textView);
            ((TabLayout) _$_findCachedViewById(R.id.a3z)).addTab(tab);
            index = nextIndex;
        }
        ((TabLayout) _$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new TabSelectionStyler());
    }

    @Override // app.base.ui.binding.BaseBindingFragment
    public int fragmentLayoutId() {
        return R.layout.dh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the destroyed views, so the next view creation
        // looks them up again.
        _$_clearFindViewByIdCache();
    }

    @Override // app.base.ui.binding.BaseBindingFragment
    public View getRootView() {
        // The pager is looked up through the cache and is null when no view exists.
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.acd);
        return viewPager;
    }
}
