/*
 * Rebuilds the chapter's pages and tabs from a list of CatalogEntity entries each time the
 * exerciseTabs subscription delivers. It makes one exercise fragment per entry through the view
 * model and hands that list to the pager's ChapterPagerAdapter. It then replaces the TabLayout's
 * tabs with custom TextViews, one per entry in the same order, so tab index and page index match.
 */
package app.chapter.page;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import app.bookcatalog.CatalogEntity;
import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.viewpager.SafeViewPager;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabsUpdater extends Lambda implements Function1 {

  public final ChapterPageFragment $chapterFragment;

  @Override
  public Object invoke(Object tabsObject) {
    // An empty list yields no pages and no tabs.
    List<CatalogEntity> tabs = (List<CatalogEntity>) tabsObject;
    List<Fragment> exerciseFragments=new ArrayList<>();
    for(int index = 0, size = tabs.size(); index < size; ++index){
      CatalogEntity tab = tabs.get(index);
      exerciseFragments.add($chapterFragment.getExerciseViewModel().createExerciseFragment(tab));
    }

    ViewPager pager = (SafeViewPager)$chapterFragment._$_findCachedViewById(R.id.acm);
    PagerAdapter adapter;
    if (pager != null) {
      adapter = pager.getAdapter();
    } else {
      adapter = null;
    }

    Object matchingAdapter = adapter;
    // If the adapter is of another type or the pager is missing, the pages stay as they were, but
    // the tabs below are still rebuilt.
    if (!(adapter instanceof ChapterPagerAdapter)) {
      matchingAdapter = null;
    }

    ChapterPagerAdapter chapterPageAdapter = (ChapterPagerAdapter) matchingAdapter;
    ViewPager pager2;
    if (chapterPageAdapter != null) {
      // Replacing the list and notifying reloads the pages. The TabLayout linked by
      // setupWithViewPager also repopulates its own tabs at this point, and removeAllTabs below
      // then discards them.
      chapterPageAdapter.fragments = exerciseFragments;
      chapterPageAdapter.notifyDataSetChanged();
    }

    pager2 = (SafeViewPager)$chapterFragment._$_findCachedViewById(R.id.acm);
    // Keeps up to three pages on each side of the current one alive; with four entries, all four
    // pages are created once the first is shown.
    if(pager2!=null)
      pager2.setOffscreenPageLimit(3);
    ((TabLayout)$chapterFragment._$_findCachedViewById(R.id.a3z)).removeAllTabs();
    for(int index = 0, size = tabs.size(); index < size; ++index){
      TabLayout.Tab newTab = ((TabLayout)$chapterFragment._$_findCachedViewById(R.id.a3z)).newTab();
      // Each custom tab view is text size 14, at most 9 ems wide, one line ellipsized at the end,
      // centered, and colored j0.
      TextView tabTextView = new TextView($chapterFragment.getContext());
      newTab.setCustomView(tabTextView);
      tabTextView.setTextSize(14.0F);
      tabTextView.setMaxEms(9);
      tabTextView.setMaxLines(1);
      tabTextView.setEllipsize(TextUtils.TruncateAt.END);
      tabTextView.setGravity(Gravity.CENTER);
      tabTextView.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(),R.color.j0));
      tabTextView.setText(tabs.get(index).name);
      // Only the first tab starts bold, in color b0; the other tabs keep j0.
      if(index==0){
        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
        tabTextView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.b0));
      }
      ((TabLayout)$chapterFragment._$_findCachedViewById(R.id.a3z)).addTab(newTab);
    }
    ((TabLayout)$chapterFragment._$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener($chapterFragment.tabPageListener);
    // tabPageListener, added just before this return, is the same instance on every call, and
    // TabLayout ignores a listener it already holds, so repeated deliveries do not stack it.
    return Unit.INSTANCE;
  }
  public TabsUpdater(ChapterPageFragment chapterFragment){
    // Arity 1, matching Function1.
    super(1);
    this.$chapterFragment=chapterFragment;
  }

}
