/*
 * Practice home screen that loads quiz subjects for a grade through PracticeEntryViewModel and
 * shows one PracticeChapterFragment page per subject in a ViewPager tied to a TabLayout.
 * onActivityCreated reads the grade (default 12), wires both toolbars and the scroll callback,
 * observes the loading-state and subject LiveData, then requests subjects. Each subject list
 * rebuilds the tabs and pages through setupSubjectTabs. subjectId is shared state: the selected
 * subject sets it, tab changes update it, and every tracking event carries it. ensureLogin opens
 * bookmarks at once when logged in; otherwise it waits on EventBus for a Token matching
 * loginRequestId, and onDestroy unregisters.
 */
package app.practice.entry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseApplication;
import f.a.b.j.model.Token;
import app.base.ui.binding.BaseBindingFragment;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.practice.loading.QuizLoadingState;
import app.practice.chapter.PracticeChapterFragment;
import app.args.PageArguments;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import app.view.effect.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import unnamed.PracticeHomeAction;
import org.greenrobot.eventbus.EventBus;

public final class PracticeHomeFragment extends BaseBindingFragment {
   /**
    * Grade sent to the view model and to every chapter page; set in onActivityCreated, defaulting
    * to 12.
    */
   public int gradeId;
   /**
    * Timestamp string for the latest login request; onLoginEvent acts only on a Token whose value
    * equals it.
    */
   public String loginRequestId;
   /**
    * True while this fragment is registered on the default EventBus, so ensureLogin registers at
    * most once and onDestroy knows to unregister.
    */
   public boolean loginListenerRegistered;
   public PracticeEntryViewModel viewModel;
   /**
    * Subject of the currently selected tab, 0 when none is known; attached to the page-show,
    * bookmark and history events.
    */
   public int subjectId;
   /**
    * Lazily created map from view id to found view, cleared in onDestroyView.
    */
   public HashMap viewCache8;
   /**
    * Kept so that a rebuild of the tabs can remove the previous listener before adding a new one.
    */
   private TabLayout.OnTabSelectedListener subjectTabListener;

   /**
    * Reports a bookmark click with the current subject, then routes to //bookmark with a tab-type
    * extra of 5; does nothing when there is no Context.
    */
   public final void openBookmark() {
      Context context = this.getContext();
      if(context != null) {
         TrackEvent event = TrackEvent.create("quiz_bookmark_click");
         event.putInt("subject", this.subjectId);
         EventReporter.reportEvent(this, event);
         RouteBuilder route = RouteBuilder.createHolder(context, "//bookmark");
         route.intent.putExtra("bookmark_bundle_switch_tab_type", 5);
         route.open();
      }

   }

   /**
    * Rebuilds the pager pages and tabs from a subject list. It creates one chapter fragment per
    * entry with the grade and subject as arguments, builds custom TextView tabs with the first one
    * bold, fills a position-to-subject map, then selects the entry flagged selected. If several
    * entries are flagged the last one wins; if none is, page 0 is selected and subjectId becomes
    * 0.
    */
   public final void setupSubjectTabs(List<SubjectTabEntry> subjects) {
      // Maps tab position to subject id; the tab listener reads it, so it is final for the
      // anonymous class.
      final Map tabSubjects = new LinkedHashMap();
      List fragments = (List)(new ArrayList());
      Iterator iterator = subjects.iterator();

      while(iterator.hasNext()) {
         SubjectTabEntry entry = (SubjectTabEntry)iterator.next();
         PracticeChapterFragment fragment = new PracticeChapterFragment();
         Bundle arguments = new Bundle();
         arguments.putInt("quiz_grade_id", this.gradeId);
         arguments.putInt("quiz_subject_id", entry.subject);
         fragment.setArguments(arguments);
         fragments.add(fragment);
      }

      ViewPager pager = (ViewPager)this._$_findCachedViewById(R.id.acd);
      if(pager != null) {
         // Keeps one page on each side of the current page alive.
         pager.setOffscreenPageLimit(1);
      }

      PracticePagerAdapter adapter = new PracticePagerAdapter(this.getChildFragmentManager(), fragments);
      pager = (ViewPager)this._$_findCachedViewById(R.id.acd);
      if(pager != null) {
         pager.setAdapter(adapter);
      }

      ((TabLayout)this._$_findCachedViewById(R.id.a3z)).setupWithViewPager((ViewPager)this._$_findCachedViewById(R.id.acd));
      // setupWithViewPager creates default tabs from the adapter, so they are cleared here and
      // replaced below by custom-view tabs in the same order as the pages.
      TabLayout tabLayout = (TabLayout)this._$_findCachedViewById(R.id.a3z);
      if(tabLayout != null) {
         tabLayout.removeAllTabs();
      }

      // Held in an IntRef so the posted Runnable can read the index chosen in the loop.
      final IntRef selectedIndex = new IntRef();
      selectedIndex.element = 0;
      Iterator tabIterator = subjects.iterator();
      int index = 0;

      int selectedSubject;
      int nextIndex;
      for(selectedSubject = 0; tabIterator.hasNext(); index = nextIndex) {
         Object next = tabIterator.next();
         nextIndex = index + 1;
         if(index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         SubjectTabEntry entry = (SubjectTabEntry)next;
         TextView tabView = new TextView(this.getContext());
         tabView.setTextSize(15.0F);
         tabView.setMaxEms(9);
         tabView.setMaxLines(1);
         tabView.setEllipsize(TextUtils.TruncateAt.END);
         tabView.setGravity(Gravity.CENTER);
         LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, tabView);
         tabView.setText(entry.title);
         // The first tab starts in the listener's selected style (bold, color b0); the listener is
         // attached only after all tabs exist, so it does not style this initial tab.
         if(index == 0) {
            tabView.setTypeface(Typeface.DEFAULT_BOLD);
            LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, tabView);
         }

         TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(R.id.a3z)).newTab();
         tab.setCustomView(tabView);
         ((TabLayout)this._$_findCachedViewById(R.id.a3z)).addTab(tab);
         tabSubjects.put(index, Integer.valueOf(entry.subject));
         // Example: entries for subjects 2 and 5 with the second one flagged give selectedIndex 1
         // and selectedSubject 5.
         if(entry.selected) {
            selectedIndex.element = index;
            selectedSubject = entry.subject;
         }
      }

      ViewGroup pagerGroup = (ViewPager)this._$_findCachedViewById(R.id.acd);
      if(pagerGroup != null) {
         // Posted to the pager's message queue, so the page switch runs after this method returns,
         // once the new adapter and tabs are in place.
         pagerGroup.post(new Runnable() {
            @Override
            public final void run() {
               ViewPager currentPager = (ViewPager)PracticeHomeFragment.this._$_findCachedViewById(R.id.acd);
               if(currentPager != null) {
                  currentPager.setCurrentItem(selectedIndex.element);
               }
            }
         });
      }

      // subjectId and the page-show event use the flagged subject immediately, before the posted
      // page switch runs.
      this.subjectId = selectedSubject;
      this.logPageShow(this.subjectId);
      tabLayout = (TabLayout)this._$_findCachedViewById(R.id.a3z);
      if(tabLayout != null) {
         // Removing the old listener first stops repeated subject updates from stacking listeners
         // and logging each selection more than once.
         if(this.subjectTabListener != null) {
            tabLayout.removeOnTabSelectedListener(this.subjectTabListener);
         }

         tabLayout.addOnTabSelectedListener(this.subjectTabListener = new TabLayout.OnTabSelectedListener() {
            // Resets the tab text to color j0 and normal weight; a tab whose custom view is not a
            // TextView is left untouched.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               View customView;
               if(tab != null) {
                  customView = tab.getCustomView();
               } else {
                  customView = null;
               }

               TextView textView = (TextView)(!(customView instanceof TextView) ? null : customView);
               if(textView != null) {
                  LogBuilder.applyTextColor(BaseApplication.Companion, R.color.j0, textView);
               }

               if(textView != null) {
                  textView.setTypeface(Typeface.DEFAULT);
               }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               View customView;
               if(tab != null) {
                  customView = tab.getCustomView();
               } else {
                  customView = null;
               }

               TextView textView = (TextView)(customView instanceof TextView ? customView : null);
               if(textView != null) {
                  LogBuilder.applyTextColor(BaseApplication.Companion, R.color.b0, textView);
               }

               if(textView != null) {
                  textView.setTypeface(Typeface.DEFAULT_BOLD);
               }

               // A null tab falls back to position 0, and a position missing from the map sets
               // subjectId to 0.
               int position = tab != null ? tab.getPosition() : 0;
               Integer subject = (Integer)tabSubjects.get(position);
               PracticeHomeFragment.this.subjectId = subject != null ? subject.intValue() : 0;
               PracticeHomeFragment.this.logPageShow(PracticeHomeFragment.this.subjectId);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
         });
      }

   }

   /**
    * Opens bookmarks at once when logged in. Otherwise it registers for login events once, stores
    * a fresh request id and starts login with it, leaving onLoginEvent to open bookmarks on the
    * matching reply.
    */
   public final void ensureLogin() {
      ILoginService service = ServiceRegistry.getService(ILoginService.class);
      BaseApplication app = BaseApplication.Companion.getInstance();
      if(service.isLogin(app)) {
         this.openBookmark();
      } else {
         boolean registered = this.loginListenerRegistered;
         String requestId;
         if(!registered) {
            try {
               // Any Throwable from registration is caught; the flag below is set either way, so
               // registration is not retried.
               EventBus.getDefault().register(this);
            } catch (Throwable error) {
               Function1 handler = (Function1)null;
               if(handler != null) {
                  Unit result = (Unit)handler.invoke(error);
               }
            }

            this.loginListenerRegistered = true;
         }

         // onLoginEvent opens the bookmark once a login event carries this id
         this.loginRequestId = String.valueOf(System.currentTimeMillis());
         app = BaseApplication.Companion.getInstance();
         requestId = this.loginRequestId;
         if(requestId == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            // Each call replaces the id, so only the reply to the latest login request opens
            // bookmarks.
            service.login(app, requestId);
         }
      }
   }

   /**
    * Reports quiz_page_show with the given subject; called for each subject list and on each tab
    * selection.
    */
   public final void logPageShow(int subject) {
      TrackEvent event = TrackEvent.create("quiz_page_show");
      event.putInt("subject", subject);
      EventReporter.reportEvent(this, event);
   }

   /**
    * Reports a history click with the current subject and routes to //practice/history; does
    * nothing without a Context.
    */
   public final void openHistory() {
      Context context = this.getContext();
      if(context != null) {
         TrackEvent event = TrackEvent.create("quiz_history_click");
         event.putInt("subject", this.subjectId);
         EventReporter.reportEvent(this, event);
         RouteBuilder.createHolder(context, "//practice/history").open();
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache8;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Looks up the id in the cache; on a miss it searches the fragment's root view and stores the
    * result, returning null without caching when no view exists. A null search result is stored
    * too, but it reads back as null, so the next call searches again.
    */
   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache8 == null) {
         this.viewCache8 = new HashMap();
      }

      View cached = (View)this.viewCache8.get(id);
      View result = cached;
      if(cached == null) {
         cached = this.getView();
         if(cached == null) {
            return null;
         }

         result = cached.findViewById(id);
         this.viewCache8.put(id, result);
      }

      return result;
   }

   @Override
   public String enterEventName() {
      return "page_show";
   }

   @Override
   public int fragmentLayoutId() {
      return R.layout.he;
   }

   /**
    * Creates the quiz_main_page info on first use and reuses it afterwards.
    */
   @Override
   public PageInfo getPageInfo() {
      if(this.getCurPageInfo() == null) {
         this.setCurPageInfo(PageInfo.create("quiz_main_page"));
      }

      return this.getCurPageInfo();
   }

   /**
    * Returns the pager view (acd) as this fragment's root view.
    */
   @Override
   public View getRootView() {
      return (ViewPager)this._$_findCachedViewById(R.id.acd);
   }

   /**
    * Requests subjects again for the current grade; skipped if onActivityCreated has not yet
    * created the view model.
    */
   @Override
   public void onRetry() {
      PracticeEntryViewModel model = this.viewModel;
      if(model != null) {
         model.getQuizSubjects(this.gradeId);
      }

   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      PracticeEntryViewModel model = (PracticeEntryViewModel)(new ViewModelProvider((Fragment)this)).get(PracticeEntryViewModel.class);
      this.viewModel = model;
      // Grade defaults to 12 both when there are no arguments and when the arguments lack
      // quiz_grade_id.
      if(this.getArguments() == null) {
         this.gradeId = 12;
      } else {
         Bundle arguments = this.getArguments();
         PageArguments pageArguments = new PageArguments(arguments);
         this.gradeId = pageArguments.getInt("quiz_grade_id", 12);
      }

      CommonToolBar toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5k);
      if(toolBar != null) {
         // Each of the six toolbar icons, three per toolbar, gets a PracticeHomeAction with its
         // own index from 0 to 5, bound to this fragment.
         toolBar.setLeftIconClick(new PracticeHomeAction(0, this));
      }

      toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5k);
      if(toolBar != null) {
         toolBar.setRightIconClick(new PracticeHomeAction(1, this));
      }

      toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5k);
      if(toolBar != null) {
         toolBar.setRightSecondIconClick(new PracticeHomeAction(2, this));
      }

      toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5n);
      if(toolBar != null) {
         toolBar.setLeftIconClick(new PracticeHomeAction(3, this));
      }

      toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5n);
      if(toolBar != null) {
         toolBar.setRightIconClick(new PracticeHomeAction(4, this));
      }

      toolBar = (CommonToolBar)this._$_findCachedViewById(R.id.a5n);
      if(toolBar != null) {
         toolBar.setRightSecondIconClick(new PracticeHomeAction(5, this));
      }

      // Hands the app bar, collapsing layout, both toolbars and the abh view to ViewUtils together
      // with ToolbarBgToggle, which restyles abh whenever it is called back with a Boolean.
      ViewUtils.fadeToolbarOnScrollWithCallback((AppBarLayout)this._$_findCachedViewById(R.id.bt), (CollapsingToolbarLayout)this._$_findCachedViewById(R.id.eu), (CommonToolBar)this._$_findCachedViewById(R.id.a5k), (CommonToolBar)this._$_findCachedViewById(R.id.a5n), Collections.singletonList(this._$_findCachedViewById(R.id.abh)), new ToolbarBgToggle(this), 0, 32);
      // The observers use the view lifecycle, so they stop with the view and are added again when
      // the view is next created.
      model.getLoadingState().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object value) {
            QuizLoadingState state = (QuizLoadingState)value;
            if(state != null) {
               switch (state) {
               case HIDELOADING_SUCCESS:
                  // Success only calls refresh; the subjects observer below rebuilds the tabs
                  // themselves.
                  PracticeHomeFragment.this.refresh();
                  return;
               case HIDELOADING_EMPTY:
                  // Empty and fail both show string a_l, through showTip and showInfo
                  // respectively.
                  PracticeHomeFragment.this.showTip(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                  return;
               case HIDELOADING_FAIL:
                  PracticeHomeFragment.this.showInfo(BaseApplication.Companion.getInstance().getString(R.string.a_l));
                  return;
               case SHOWLOAING:
                  PracticeHomeFragment.this.showError("");
                  return;
               default:
               }
            }

         }
      });
      model.getSubjects().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object value) {
            List subjects = (List)value;
            if(subjects != null) {
               // A null list is ignored; every non-null list rebuilds all pages and tabs.
               PracticeHomeFragment.this.setupSubjectTabs(subjects);
            }

         }
      });
      // Initial load for the grade; results arrive through the two observers above.
      model.getQuizSubjects(this.gradeId);
   }

   /**
    * Forwards the result unchanged to every child fragment, including all pager pages the child
    * fragment manager currently holds.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Iterator iterator = this.getChildFragmentManager().getFragments().iterator();

      while(iterator.hasNext()) {
         ((Fragment)iterator.next()).onActivityResult(requestCode, resultCode, data);
      }

   }

   /**
    * EventBus delivers this on the main thread; null values and values that differ from
    * loginRequestId, such as replies to older requests, are ignored.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onLoginEvent(Token event) {
      String value = event.value;
      if(value != null) {
         String matched;
         if(Intrinsics.areEqual(value, this.loginRequestId)) {
            matched = value;
         } else {
            matched = null;
         }

         if(matched != null) {
            this.openBookmark();
         }
      }

   }

   /**
    * Unregisters from EventBus only if ensureLogin registered, wrapping the call in
    * EventReporter.runCatching, then clears the flag.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.loginListenerRegistered) {
         final class UnregisterFromEventBus extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               EventBus.getDefault().unregister(PracticeHomeFragment.this);
               return Unit.INSTANCE;
            }

            public UnregisterFromEventBus() {
               super(0);
            }
         }
         EventReporter.runCatching(null, new UnregisterFromEventBus(), 1);
         this.loginListenerRegistered = false;
      }

   }

   @Override
   public void onDestroyView() {
      // Drops cached views so that a recreated view is searched afresh instead of reusing views
      // from the destroyed one.
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
