/*
 * Shows bookmarked practice items split into one tab per subject. onActivityCreated creates a
 * fragment-scoped view model, observes its loading state and subject list, then requests the
 * subjects; loadData repeats that request. When a non-empty subject list arrives,
 * setupBookmarkTabs builds one bookmark-list fragment per subject from the bookmark service and
 * attaches them to a ViewPager. It then replaces the tab strip with custom text tabs. The selected
 * tab is bold and colored, and each selection updates subjectId and reports a page-show tracking
 * event for that subject.
 */
package app.quiz.bookmark;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;

import app.base.ui.binding.BaseBindingFragment;
import app.base.BaseApplication;
import app.practice.loading.QuizLoadingState;
import app.practice.entry.PracticePagerAdapter;
import app.practice.entry.SubjectTabEntry;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import loadstatus.config.DrawableProvider;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookmarkTabFragment extends BaseBindingFragment {
   /**
    * Subject of the currently selected tab; it is 0 before any tabs exist, or when the selected
    * position has no mapped subject.
    */
   public int subjectId;
   public PracticeBookmarkViewModel viewModel;
   /**
    * Caches view lookups by resource id and is cleared when the view is destroyed.
    */
   public HashMap cachedViews;
   /**
    * Kept so that rebuilding the tabs removes the previous listener before adding a new one.
    */
   private TabLayout.OnTabSelectedListener tabSelectedListener;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Scoped to this fragment, so the bookmark data lives only as long as this fragment.
      PracticeBookmarkViewModel bookmarkViewModel = new ViewModelProvider(this).get(PracticeBookmarkViewModel.class);
      this.viewModel = bookmarkViewModel;
      CommonToolBar toolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
      if (toolBar != null) {
         toolBar.setLeftIconClick(new FinishActivityAction(this));
      }

      // Each loading state maps to one base-page action: success refreshes, empty shows a tip
      // string, failure shows an info string, and the loading state calls showError with an empty
      // message.
      bookmarkViewModel.getLoadingState().observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            QuizLoadingState state = (QuizLoadingState) value;
            if (state != null) {
               switch (state) {
               case HIDELOADING_SUCCESS:
                  BookmarkTabFragment.this.refresh();
                  break;
               case HIDELOADING_EMPTY:
                  BookmarkTabFragment.this.showTip(BaseApplication.Companion.getInstance().getString(R.string.sr));
                  break;
               case HIDELOADING_FAIL:
                  BookmarkTabFragment.this.showInfo(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                  break;
               case SHOWLOAING:
                  BookmarkTabFragment.this.showError("");
                  break;
               default:
                  break;
               }
            }
         }
      });
      bookmarkViewModel.getBookmarkItems().observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            List items = (List) value;
            // Null or empty lists are ignored, so any existing tabs stay as they were.
            if (items != null && !items.isEmpty()) {
               BookmarkTabFragment.this.setupBookmarkTabs(items);
            }
         }
      });
      // Starts the first load; loadData issues the same request again later.
      bookmarkViewModel.getBookmarkSubjects();
   }

   @Override
   public int fragmentLayoutId() {
      return R.layout.h9;
   }

   @Override
   public PageInfo getPageInfo() {
      if (getCurPageInfo() == null) {
         setCurPageInfo(PageInfo.create("quiz_bookmark_tab"));
      }

      return getCurPageInfo();
   }

   @Override
   public View getRootView() {
      // The pager serves as the root view for the base class; it is null while the fragment has no
      // view.
      return (ViewPager) this._$_findCachedViewById(R.id.acd);
   }

   @Override
   public String enterEventName() {
      return "page_show";
   }

   @Override
   public DrawableProvider getBindingConfig() {
      return new BookmarkEmptyIconProvider();
   }

   public final void logPageShow(int subject) {
      TrackEvent event = TrackEvent.create("bookmark_page_show");
      event.putInt("subject", subject);
      EventReporter.report(this, event);
   }

   @Override
   public void loadData() {
      PracticeBookmarkViewModel bookmarkViewModel = this.viewModel;
      if (bookmarkViewModel != null) {
         bookmarkViewModel.getBookmarkSubjects();
      }

   }

   public final void setupBookmarkTabs(List<SubjectTabEntry> list) {
      // Maps each tab position to its subject id so the selection listener can find the subject of
      // a tapped tab; e.g. subjects 3 and 7 give {0=3, 1=7}.
      final Map<Integer, Integer> subjectIdByPosition = new LinkedHashMap<>();
      List<Fragment> fragments = new ArrayList<>();

      for (SubjectTabEntry entry : list) {
         Fragment bookmarkListFragment = ServiceRegistry.getService(IBookmarkService.class).getBookmarkListFragment();
         Bundle bundle = new Bundle();
         // Every list fragment receives tab type 5 plus its own subject id, and fragments are
         // added in the same order as the list.
         bundle.putInt("bookmark_bundle_tab_type", 5);
         bundle.putInt("bookmark_bundle_subject", entry.subject);
         bookmarkListFragment.setArguments(bundle);
         fragments.add(bookmarkListFragment);
      }

      ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.acd);
      if (pager != null) {
         // Keeps one page on each side of the current page alive.
         pager.setOffscreenPageLimit(1);
      }

      PracticePagerAdapter adapter = new PracticePagerAdapter(this.getChildFragmentManager(), fragments);
      ViewPager adapterPager = (ViewPager) this._$_findCachedViewById(R.id.acd);
      if (adapterPager != null) {
         adapterPager.setAdapter(adapter);
      }

      ((TabLayout) this._$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager) this._$_findCachedViewById(R.id.acd));
      // the tabs created from the adapter are replaced by custom text tabs
      TabLayout tabLayout = (TabLayout) this._$_findCachedViewById(R.id.a3z);
      if (tabLayout != null) {
         tabLayout.removeAllTabs();
      }

      int firstSubject = 0;
      int position = 0;
      for (SubjectTabEntry entry : list) {
         TextView tabView = new TextView(this.getContext());
         tabView.setTextSize(15.0F);
         tabView.setMaxEms(9);
         tabView.setMaxLines(1);
         tabView.setEllipsize(TextUtils.TruncateAt.END);
         tabView.setGravity(Gravity.CENTER);
         LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, tabView);
         tabView.setText(entry.title);
         // Only the first tab starts bold and in the selected color, the same styling
         // onTabSelected applies later.
         if (position == 0) {
            tabView.setTypeface(Typeface.DEFAULT_BOLD);
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, tabView);
         }

         TabLayout.Tab tab = ((TabLayout) this._$_findCachedViewById(R.id.a3z)).newTab();
         tab.setCustomView(tabView);
         ((TabLayout) this._$_findCachedViewById(R.id.a3z)).addTab(tab);
         subjectIdByPosition.put(position, entry.subject);
         if (position == 0) {
            firstSubject = entry.subject;
         }
         position++;
      }

      // The listener is attached only after all tabs are added, so the first subject is logged
      // here directly.
      this.subjectId = firstSubject;
      this.logPageShow(this.subjectId);
      TabLayout listenerLayout = (TabLayout) this._$_findCachedViewById(R.id.a3z);
      if (listenerLayout != null) {
         // Removing the old listener first stops repeated calls from stacking listeners; on the
         // first call the field is still null.
         listenerLayout.removeOnTabSelectedListener(this.tabSelectedListener);
         listenerLayout.addOnTabSelectedListener(this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               // A tab that loses selection goes back to the normal color and regular weight.
               View customView = tab != null ? tab.getCustomView() : null;
               TextView tabView = customView instanceof TextView ? (TextView) customView : null;
               if (tabView != null) {
                  LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, tabView);
               }

               if (tabView != null) {
                  tabView.setTypeface(Typeface.DEFAULT);
               }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               View customView = tab != null ? tab.getCustomView() : null;
               TextView tabView = customView instanceof TextView ? (TextView) customView : null;
               if (tabView != null) {
                  LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, tabView);
               }

               if (tabView != null) {
                  tabView.setTypeface(Typeface.DEFAULT_BOLD);
               }

               // A null tab falls back to position 0, and an unmapped position sets subjectId to 0
               // before logging.
               int selectedPosition = tab != null ? tab.getPosition() : 0;
               Integer subject = subjectIdByPosition.get(selectedPosition);
               BookmarkTabFragment.this.subjectId = subject != null ? subject : 0;
               BookmarkTabFragment.this.logPageShow(BookmarkTabFragment.this.subjectId);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
         });
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap views = this.cachedViews;
      if (views != null) {
         views.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      // A null entry triggers a fresh lookup, so an id that is not found is searched again on each
      // call; with no root view nothing is looked up or cached.
      View view = (View) this.cachedViews.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.cachedViews.put(id, view);
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears the lookups so views from the destroyed hierarchy are not returned after the view
      // is recreated.
      this._$_clearFindViewByIdCache();
   }
}
