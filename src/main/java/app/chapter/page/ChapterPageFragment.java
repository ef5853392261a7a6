/*
 * Shows one chapter of a book. It reads a book and a chapter from its arguments, binds them to an
 * ExerciseViewModel, and redraws the title, header, tab pages and a recent-items list as selected
 * state properties change. onViewCreated wires the view listeners, installs an empty pager
 * adapter, registers each state subscription through property references and updater lambdas, and
 * registers with EventBus; only after that does it bind the view model. Views are read through a
 * per-fragment HashMap cache, which onDestroyView clears along with the EventBus unregister and
 * the preload release. getPageInfo builds the tracking parameters from the book and chapter once
 * and then reuses them.
 */
package app.chapter.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.bookcatalog.BookEntity;
import app.bookcatalog.CatalogEntity;
import app.homework.solve.R;
import app.keyboard.TouchDelegateHelper;
import app.mvrx.fragment.BaseMvRxFragment;
import app.popular.placeholder.PopularBookPlaceholder;
import app.view.effect.ViewUtils;

import com.airbnb.mvrx.lifecycleAwareLazy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenrozo.common.uistandard.drag.DragViewAllLayout;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.uistandard.viewpager.SafeViewPager;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;

import com.airbnb.mvrx.RedeliverOnStart;
import com.airbnb.mvrx.UniqueOnly;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentFinishAction;
import unnamed.VisibilityUpdater;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import tracking.report.EventReporter;
import tracking.page.PageInfo;

public final class ChapterPageFragment extends BaseMvRxFragment {

  /**
   * Set together with chapter only when both argument values are present and non-null. While it is
   * null, getPageInfo falls back to empty strings and 0.
   */
  public BookEntity book;
  /**
   * Builds the view model on the first getValue through ChapterViewModelFactory. ExerciseViewModel
   * is passed twice: once as the class to build and once as the key whose class name identifies
   * the instance.
   */
  public final lifecycleAwareLazy chapterMainViewModelLazy =new lifecycleAwareLazy<>(this, new ChapterViewModelFactory(this,  Reflection.getOrCreateKotlinClass(ExerciseViewModel.class),  Reflection.getOrCreateKotlinClass(ExerciseViewModel.class)));

  /**
   * Null until onViewCreated creates it over the RecyclerView inside gv; onDestroyView releases it
   * only when it is set.
   */
  public RecyclerViewPreloadController preloadController;
  public CatalogEntity chapter;

  // Hides the abp view while the last tab is selected
  public TabLayout.OnTabSelectedListener tabPageListener=new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(  TabLayout.Tab tab){
      // Needs at least two tabs. With 3 tabs, selecting position 2 hides abp, and positions 0 and
      // 1 show it again. A single tab, or a null tab, never hides it.
      if (((TabLayout)_$_findCachedViewById(R.id.a3z)).getTabCount() > 1 && tab != null && (tab.getPosition() == ((TabLayout)_$_findCachedViewById(R.id.a3z)).getTabCount() - 1)) {
        _$_findCachedViewById(R.id.abp).setVisibility(View.INVISIBLE);
      }
 else {
        _$_findCachedViewById(R.id.abp).setVisibility(View.VISIBLE);
      }
    }
    @Override
    public void onTabUnselected(    TabLayout.Tab tab){
    }
    @Override
    public void onTabReselected(    TabLayout.Tab tab){
    }
  }
;



  /**
   * Returns the same layout that onCreateView inflates.
   */
  @Override
  public int fragmentLayoutId(){
    return R.layout.f7;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from container; the fragment
   * manager attaches the returned view afterwards.
   */
  @Override
  public View onCreateView(  LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState){
    return inflater.inflate(R.layout.f7, (ViewGroup)null);
  }

  @Override
  public void onViewCreated(  View view,  Bundle savedInstanceState){
    super.onViewCreated(view, savedInstanceState);
    ((TabLayout)_$_findCachedViewById(R.id.a3z)).addOnTabSelectedListener(new TabStyleListener());
    ((DragViewAllLayout)_$_findCachedViewById(R.id.gv)).setDragLayoutCallback(new RetryListener(this));
    ((PressTextView)_$_findCachedViewById(R.id.ab0)).setOnClickListener(EventReporter.toClickListener(new ReloadClickAction(this)));
    // Enlarges the tap area of ab0 by 32 on every side inside z1. RecentlyListUpdater separately
    // expands a touch area with 24 and 16 when ab0 is visible.
    TouchDelegateHelper.getInstance((PressTextView)_$_findCachedViewById(R.id.ab0),(FrameLayout)_$_findCachedViewById(R.id.z1)).expandTouchArea(32.0F,32.0F,32.0F,32.0F);
    ViewGroup.LayoutParams layoutParams = ((CollapsingToolbarLayout)_$_findCachedViewById(R.id.eu)).getLayoutParams();
    // Keeps the params only when they are AppBarLayout params; otherwise the value is null and the
    // flags step is skipped.
    AppBarLayout.LayoutParams scrollParams = (AppBarLayout.LayoutParams)(!(layoutParams instanceof AppBarLayout.LayoutParams) ? null : layoutParams);
    if (scrollParams != null) {
      // 3 is SCROLL_FLAG_SCROLL | SCROLL_FLAG_EXIT_UNTIL_COLLAPSED: the collapsing layout scrolls
      // away until it reaches its collapsed height.
      scrollParams.setScrollFlags(3);
    }

    ((CollapsingToolbarLayout)_$_findCachedViewById(R.id.eu)).setLayoutParams(scrollParams);
    ViewUtils.syncToolbarHeight((AppBarLayout)_$_findCachedViewById(R.id.bt),(CollapsingToolbarLayout)_$_findCachedViewById(R.id.eu),(CommonToolBar)_$_findCachedViewById(R.id.a5l),(CommonToolBar)_$_findCachedViewById(R.id.a5k),null,8);
    CommonToolBar collapsedToolBar = (CommonToolBar)_$_findCachedViewById(R.id.a5k);
    // Either toolbar may be missing from the layout, so each is checked before its left icon gets
    // an action. The two actions differ only in their first argument.
    if (collapsedToolBar != null) {
      collapsedToolBar.setLeftIconClick(new FragmentFinishAction(0,this));
    }

  CommonToolBar expandedToolBar = (CommonToolBar)_$_findCachedViewById(R.id.a5l);
    if (expandedToolBar != null) {
      expandedToolBar.setLeftIconClick(new FragmentFinishAction(1,this));
    }

  // Preloading is driven by the RecyclerView inside gv, the same list that RecentlyListUpdater
  // fills or replaces with a placeholder.
  preloadController=new RecyclerViewPreloadController(((DragViewAllLayout)_$_findCachedViewById(R.id.gv)).getRecyclerView(),new PagerItemProvider(this));
    // Starts with EmptyList.INSTANCE as its pages; TabsUpdater swaps them when exerciseTabs arrives.
    ChapterPagerAdapter pagerAdapter=new ChapterPagerAdapter(this.getChildFragmentManager(),  EmptyList.INSTANCE);
    ((SafeViewPager)_$_findCachedViewById(R.id.acm)).setAdapter(pagerAdapter);
    ((TabLayout)_$_findCachedViewById(R.id.a3z)).setupWithViewPager((SafeViewPager)_$_findCachedViewById(R.id.acm));
    // This first getExerciseViewModel call creates the view model through the lazy.
    // RedeliverOnStart subscriptions get the current value again each time the view starts, so the
    // title, header, page state and visibility are redrawn on return to the screen.
    selectSubscribe(this.getExerciseViewModel(),ChapterNameProperty.instance, RedeliverOnStart.INSTANCE, new TitleUpdater(this));
    selectSubscribe(this.getExerciseViewModel(),ClassAndSubjectNameProperty.instance,TypeNameProperty.instance,SolutionCountProperty.instance,RedeliverOnStart.INSTANCE,new HeaderUpdater(this));
    selectSubscribe(this.getExerciseViewModel(),PageStateProperty.instance, RedeliverOnStart.INSTANCE, new PageStateUpdater(this));
    // UniqueOnly delivers a tabs list only when it changes, so returning to the screen does not
    // rebuild every exercise fragment and tab. The string keeps this subscription distinct from
    // others.
    selectSubscribe(this.getExerciseViewModel(),ExerciseTabsProperty.INSTANCE,new UniqueOnly("exerciseTabs"),new TabsUpdater(this));
    // One VisibilityUpdater class serves tabsShow, needFinish and showRecently; the three are told
    // apart only by the first constructor argument.
    selectSubscribe(this.getExerciseViewModel(),TabsShowProperty.instance, RedeliverOnStart.INSTANCE, new VisibilityUpdater(0,this));
    selectSubscribe(this.getExerciseViewModel(),NeedFinishProperty.instance, RedeliverOnStart.INSTANCE, new VisibilityUpdater(1,this));
    selectSubscribe(this.getExerciseViewModel(),ShowRecentlyProperty.instance, RedeliverOnStart.INSTANCE, new VisibilityUpdater(2,this));
    // Bound to the view lifecycle owner and fed four properties at once. showRecently is read
    // again here through ShowRecentlyCopyProperty, so both this list and the updater above react
    // to it.
    this.getExerciseViewModel().selectSubscribe(this.getViewLifecycleOwner(),ShowRecentlyCopyProperty.instance,RecentlyStatesProperty.instance,ShowViewAllProperty.instance,RecentlyFakeInfoProperty.instance,new UniqueOnly("recentlyItems"),new RecentlyListUpdater(this));
    // Paired with the unregister in onDestroyView. EventBus throws when the same subscriber
    // registers twice, so the two calls must stay balanced.
    EventBus.getDefault().register(this);
    // The whole-data keys are used only when both are present; otherwise the second pair of keys
    // is tried. If both whole-data keys exist but either value is null, nothing is bound and the
    // other pair is not consulted.
    if(getArguments()!=null && getArguments().containsKey(BUNDLE_INPUT_TEXT_BOOK_WHOLE_DATA) &this.getArguments()!=null && getArguments().containsKey(BUNDLE_INPUT_CHAPTER_WHOLE_DATA)){
      BookEntity book=(BookEntity)getArguments().getParcelable(BUNDLE_INPUT_TEXT_BOOK_WHOLE_DATA);
      CatalogEntity chapter=(CatalogEntity)getArguments().getParcelable(BUNDLE_INPUT_CHAPTER_WHOLE_DATA);
      if(book!=null && chapter!=null){
        this.book=book;
        this.chapter=chapter;
        getExerciseViewModel().bindExercise(book,chapter);
      }
    }else{
      // With no arguments at all, both values stay null and the view model is never bound.
      BookEntity book=getArguments()!=null ? (BookEntity)getArguments().getParcelable(BUNDLE_KEY_BOOK_ENTITY) : null;
      CatalogEntity chapter=getArguments()!=null ? (CatalogEntity)getArguments().getParcelable(BUNDLE_KEY_CATALOG_ENTITY) : null;
      if(book!=null && chapter!=null){
        this.book=book;
        this.chapter=chapter;
        getExerciseViewModel().bindExercise(book,chapter);
      }
    }

  }

  /**
   * Casts the lazily created view model. Every updater reaches the view model through this getter.
   */
  public final ExerciseViewModel getExerciseViewModel(){
    return (ExerciseViewModel)chapterMainViewModelLazy.getValue();
  }

  /**
   * Fills the three header texts and always hides aa0 and abj, whatever the inputs.
   */
  public final void bindHeader(String textBookName,String termName,String chapterName){
    ((TextView)_$_findCachedViewById(R.id.a_x)).setText(textBookName);
    ((TextView)_$_findCachedViewById(R.id.a_y)).setText(termName);
    ((TextView)_$_findCachedViewById(R.id.a_z)).setText(chapterName);
    ((TextView)_$_findCachedViewById(R.id.aa0)).setVisibility(View.GONE);
    _$_findCachedViewById(R.id.abj).setVisibility(View.GONE);
  }


  /**
   * Event name reported when the page is shown.
   */
  @Override
  public String enterEventName(){
    return "chapter_page_show";
  }

  public void onPageLeave(){
  }

  /**
   * Delivered on the main thread for each PopularBookPlaceholder posted while this fragment is
   * registered. It closes the whole host activity, not just this fragment, and does nothing once
   * the fragment is detached.
   */
  @Subscribe(
          threadMode=ThreadMode.MAIN
  )
  public final void onChangeTextBookEvent(  PopularBookPlaceholder event){
    Activity activityNullable=this.getActivity();
    if (activityNullable != null) {
      activityNullable.finish();
    }

  }

  /**
   * View cache keyed by boxed view id. It is created lazily and is emptied, not dropped, when the
   * view is destroyed.
   */
  public HashMap _$_findViewCache;




  /**
   * Clearing the cache here matters: without it, a recreated view would be served views from the
   * destroyed hierarchy.
   */
  @Override
  public void onDestroyView(){
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    if(this.preloadController != null){
      this.preloadController.release();
    }
    this._$_clearFindViewByIdCache();
  }

  @Override
  public View _$_findCachedViewById(  int id){
    if(this._$_findViewCache == null){
      this._$_findViewCache = new HashMap();
    }
    View view = (View)this._$_findViewCache.get(id);
    // A lookup that found nothing is cached as null, which reads as a miss, so the next call
    // searches the view again. With no view, the method returns null and caches nothing.
    if(view == null){
      View root = getView();
      if(root == null){
        return null;
      }
      view = root.findViewById(id);
      this._$_findViewCache.put(id,view);
    }
    return view;
  }

  @Override
  public void _$_clearFindViewByIdCache(){
    if(this._$_findViewCache != null){
      this._$_findViewCache.clear();
    }
  }

  /**
   * Returns the z1 FrameLayout through the cache, or null before the view exists.
   */
  @Override
  public View getRootView(){
    return (FrameLayout)this._$_findCachedViewById(R.id.z1);
  }

  /**
   * Builds the tracking info only while none is stored; later calls return the stored info, so a
   * book or chapter bound afterwards does not change it. Without a book, subject, board and class
   * are empty strings and book_id is 0. Without a chapter, chapter_id is 0.
   */
  @Override
  public PageInfo getPageInfo() {
    ChapterPageFragment it = this.getCurPageInfo() == null ? this : null;
    if (it != null) {
      PageInfo pageInfo = PageInfo.create("chapter_page");
      String value;
      BookEntity currentBook = it.book;
      if (currentBook != null) {
        value = String.valueOf(currentBook.subject);
      } else {
        value = "";
      }

      pageInfo.putParam("subject", value);
      currentBook = it.book;
      if (currentBook != null) {
        value = String.valueOf(currentBook.board);
      } else {
        value = "";
      }

      pageInfo.putParam("board", value);
      currentBook = it.book;
      if (currentBook != null) {
        value = String.valueOf(currentBook.grade);
      } else {
        value = "";
      }

      pageInfo.putParam("class", value);
      currentBook = it.book;
      long bookId;
      if (currentBook != null) {
        bookId = currentBook.bookId;
      } else {
        bookId = 0L;
      }

      // The two ids go straight into the params map as long values, unlike the three text params
      // set through putParam.
      pageInfo.params.values.put("book_id", bookId);
      CatalogEntity currentChapter = it.chapter;
      long chapterId;
      if (currentChapter != null) {
        chapterId = currentChapter.catalogId;
      } else {
        chapterId = 0L;
      }

      pageInfo.params.values.put("chapter_id", chapterId);
      it.setCurPageInfo(pageInfo);
    }

    return this.getCurPageInfo();
  }

  /**
   * Kotlin metadata for the delegated chapterMainViewModel property, filled once by the static
   * block below.
   */
  public static final KProperty[] $$delegatedProperties;

  static {
    PropertyReference1Impl chapterMainViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChapterPageFragment.class), "chapterMainViewModel", "getChapterMainViewModel()Lcom/fenrozo/business/library/chapter/view/ChapterMainViewModel;");
    Reflection.property1(chapterMainViewModelProperty);
    $$delegatedProperties = new KProperty[]{chapterMainViewModelProperty};
  }

  /**
   * Fallback argument keys, read only when the whole-data pair is incomplete.
   */
  private static final String BUNDLE_KEY_BOOK_ENTITY = "bundle_key_book_entity";
  private static final String BUNDLE_KEY_CATALOG_ENTITY = "bundle_key_catalog_entity";

  /**
   * Preferred argument keys; they are used only when both are present.
   */
  public final static java.lang.String BUNDLE_INPUT_TEXT_BOOK_WHOLE_DATA="bundle_input_text_book_whole_data";
  public final static java.lang.String BUNDLE_INPUT_CHAPTER_WHOLE_DATA="bundle_input_chapter_whole_data";
}
