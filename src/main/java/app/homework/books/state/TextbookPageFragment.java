/*
 * Textbook chapter screen built on MvRx. The fragment lazily gets a ChapterListViewModel through
 * BookViewModelFactory and builds a ChapterEpoxyController on it. In onActivityCreated it wires
 * the toolbars, the chapter RecyclerView and the drag layout, then subscribes callbacks to single
 * BookState properties. Each selectSubscribe updates one part of the view, so rendering follows
 * state changes and invalidate stays empty. Loading starts from the fragment arguments through
 * loadFromBundle, both at setup and in reloadData. onDestroyView unregisters the information card,
 * releases the preloader and drops the cached view lookups.
 */
package app.homework.books.state;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.report.EventReporter;
import app.homework.solve.R;
import app.bookcatalog.BookEntity;
import app.mvrx.fragment.BaseMvRxFragment;
import app.tracking.event.LearningEvent;
import app.view.effect.ViewUtils;
import app.ui.decoration.DividerDecoration;
import app.service.registry.ServiceRegistry;
import tracking.page.PageInfo;

import com.airbnb.mvrx.lifecycleAwareLazy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.business.library.book.view.ChapterEpoxyController;
import com.fenrozo.business.library.information.view.ExerciseInformationCard;
import com.fenrozo.common.uistandard.drag.DragViewAllLayout;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.rating.IRatingService;

import java.util.HashMap;

import unnamed.TextbookPageFinishAction;
import unnamed.LayoutVisibilityHandler;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.airbnb.mvrx.RedeliverOnStart;
import com.airbnb.mvrx.UniqueOnly;

public final class TextbookPageFragment extends BaseMvRxFragment {
    /**
     * Reflection references for the delegated properties: bookViewModel at index 0,
     * chapterEpoxyController at index 1. The two getters index into it in that order.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Maps a view id to its View. It is created on the first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * MvRx lifecycle-aware lazy holder. BookViewModelFactory creates its value and also subscribes
     * this fragment to state changes.
     */
    public final lifecycleAwareLazy bookViewModel$delegate;
    /**
     * Kotlin lazy holder. The controller is built on first access and reads getBookViewModel, so
     * that first access also creates the view model.
     */
    public final Lazy chapterEpoxyController$delegate;
    /**
     * Assigned in onActivityCreated and released in onDestroyView. If setup never ran it stays
     * null, and the release step skips it.
     */
    public RecyclerViewPreloadController preloadController;

    static {
        PropertyReference1Impl sVar = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TextbookPageFragment.class), "bookViewModel", "getBookViewModel()Lcom/fenrozo/business/library/book/view/BookViewModel;");
        // Each reference is registered with Reflection.property1 before both are stored in the
        // array, in getter order.
        Reflection.property1(sVar);
        PropertyReference1Impl sVar2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TextbookPageFragment.class), "chapterEpoxyController", "getChapterEpoxyController()Lcom/fenrozo/business/library/book/view/ChapterEpoxyController;");
        Reflection.property1(sVar2);
        $$delegatedProperties = new KProperty[]{sVar, sVar2};
    }

    public TextbookPageFragment() {
        // The same KClass is passed as view model class and as key class, so the provider key is
        // ChapterListViewModel's class name.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChapterListViewModel.class);
        this.bookViewModel$delegate = new lifecycleAwareLazy(this, new BookViewModelFactory(this, viewModelClass, viewModelClass));
        // The factory reads getBookViewModel only when invoked, so constructing the fragment does
        // not touch the view model.
        final class ChapterEpoxyControllerFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ChapterEpoxyController(TextbookPageFragment.this.getBookViewModel());
            }

            public ChapterEpoxyControllerFactory() {
                super(0);
            }
        }
        this.chapterEpoxyController$delegate = LazyKt.lazy(new ChapterEpoxyControllerFactory());
    }

    /**
     * Each text view is resolved through the lookup cache, so a call while getView() is null fails
     * with a NullPointerException on setText.
     */
    public final void bindInfoTexts(String typeName, String classAndSubjectName, String chapterCount, String solutionCount) {
        // The first two arguments cross over: typeName fills a_y and classAndSubjectName fills a_x.
        ((TextView) _$_findCachedViewById(R.id.a_x)).setText(classAndSubjectName);
        ((TextView) _$_findCachedViewById(R.id.a_y)).setText(typeName);
        ((TextView) _$_findCachedViewById(R.id.a_z)).setText(chapterCount);
        ((TextView) _$_findCachedViewById(R.id.aa0)).setText(solutionCount);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The map is emptied but kept, so later lookups query the current view again.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache map is created lazily, on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss, including a cached null, queries the view again. With no view the method returns
        // null and caches nothing.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // The result is cached even when findViewById returns null.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Left empty because the selectSubscribe callbacks in onActivityCreated update each part of
     * the view directly.
     */
    @Override
    public void invalidate() {
    }

    @Override
    public String enterEventName() {
        return "textbook_page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.f5;
    }

    /**
     * The first call makes lifecycleAwareLazy run BookViewModelFactory. Later calls return the
     * same instance.
     */
    public final ChapterListViewModel getBookViewModel() {
        lifecycleAwareLazy mVar = this.bookViewModel$delegate;
        KProperty kVar = $$delegatedProperties[0];
        return (ChapterListViewModel) mVar.getValue();
    }

    public final ChapterEpoxyController getChapterEpoxyController() {
        Lazy dVar = this.chapterEpoxyController$delegate;
        KProperty kVar = $$delegatedProperties[1];
        return (ChapterEpoxyController) dVar.getValue();
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info is built only while none is stored. Once setCurPageInfo has run, later calls
        // return the stored info unchanged.
        TextbookPageFragment fragment = getCurPageInfo() == null ? this : null;
        if (fragment != null) {
            PageInfo pageInfo = PageInfo.create("textbook_page");
            Integer libraryId = fragment.getBookViewModel().getLibraryId();
            String subject;
            // String.valueOf never returns null, so the "" fallback applies only when libraryId is
            // null. For example, libraryId 5 gives subject "5".
            if (libraryId == null || (subject = String.valueOf(libraryId.intValue())) == null) {
                subject = "";
            }
            pageInfo.putParam("subject", subject);
            ServiceRegistry.getService(IUserService.class).getCurrentUser();
            BookEntity bookEntity2 = fragment.getBookViewModel().getBookEntity();
            String board;
            // If getBookEntity returns null, board falls back to ""; otherwise the field goes
            // through String.valueOf. Grade below follows the same pattern.
            if (bookEntity2 == null || (board = String.valueOf(bookEntity2.board)) == null) {
                board = "";
            }
            pageInfo.putParam("board", board);
            BookEntity bookEntity3 = fragment.getBookViewModel().getBookEntity();
            String grade;
            if (bookEntity3 == null || (grade = String.valueOf(bookEntity3.grade)) == null) {
                grade = "";
            }
            // The grade value is stored under the key "class", not "grade".
            pageInfo.putParam("class", grade);
            fragment.setCurPageInfo(pageInfo);
        }
        return getCurPageInfo();
    }

    @Override
    public View getRootView() {
        return (FrameLayout) _$_findCachedViewById(R.id.z1);
    }

    @Override
    public void reloadData() {
        // Reloads from the same arguments used at setup. Without arguments no load is requested.
        Bundle arguments = getArguments();
        if (arguments != null) {
            getBookViewModel().loadFromBundle(arguments);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The current params are read so that the scroll flags can be changed and written back to
        // the same layout.
        ViewGroup.LayoutParams layoutParams = ((CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu)).getLayoutParams();
        // Only AppBarLayout.LayoutParams get scroll flags 3. Any other params type becomes null before
        // being set back.
        if (!(layoutParams instanceof AppBarLayout.LayoutParams)) {
            layoutParams = null;
        }
        AppBarLayout.LayoutParams cVar = (AppBarLayout.LayoutParams) layoutParams;
        if (cVar != null) {
            // 3 combines AppBarLayout's SCROLL_FLAG_SCROLL (1) and
            // SCROLL_FLAG_EXIT_UNTIL_COLLAPSED (2). The header scrolls away until only its
            // collapsed height is left.
            cVar.setScrollFlags(3);
        }
        ((CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu)).setLayoutParams(cVar);
        ViewUtils.syncToolbarHeight((AppBarLayout) _$_findCachedViewById(R.id.bt), (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu), (CommonToolBar) _$_findCachedViewById(R.id.a5l), (CommonToolBar) _$_findCachedViewById(R.id.a5k), null, 8);
        // The chapter list gets the controller's adapter, a PagingLinearLayoutManager and a
        // divider. Each step looks up the RecyclerView again and is skipped if none is found.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.zg);
        if (recyclerView != null) {
            recyclerView.setAdapter(getChapterEpoxyController().getAdapter());
        }
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.zg);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new PagingLinearLayoutManager(getContext(), 1, false));
        }
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.zg);
        if (recyclerView3 != null) {
            Context context = getContext();
            // A detached fragment has no context. The NPE is thrown here, after the adapter and
            // layout manager are already set.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            recyclerView3.addItemDecoration(new DividerDecoration(context, 1, 0.0f, 0.0f, 0.0f, 11.0f, 0, null, null, 384));
        }
        ((DragViewAllLayout) _$_findCachedViewById(R.id.gv)).setDragLayoutCallback(new ChapterBottomClickListener(this));
        ((PressTextView) _$_findCachedViewById(R.id.ab0)).setOnClickListener(EventReporter.throttle(new ChapterBottomViewClickHandler(this)));
        CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(R.id.a5l);
        if (commonToolBar != null) {
            // The two toolbars each get their own TextbookPageFinishAction, told apart by the first
            // argument 0 or 1.
            commonToolBar.setLeftIconClick(new TextbookPageFinishAction(0, this));
        }
        CommonToolBar commonToolBar2 = (CommonToolBar) _$_findCachedViewById(R.id.a5k);
        if (commonToolBar2 != null) {
            commonToolBar2.setLeftIconClick(new TextbookPageFinishAction(1, this));
        }
        // The preloader watches the drag layout's own RecyclerView, not the chapter list, and asks
        // ChapterPagerItemProvider for each position's preload info.
        RecyclerView recyclerView4 = ((DragViewAllLayout) _$_findCachedViewById(R.id.gv)).getRecyclerView();
        ChapterPagerItemProvider chapterPagerItemProvider = new ChapterPagerItemProvider(this);
        this.preloadController = new RecyclerViewPreloadController(recyclerView4, chapterPagerItemProvider);
        // From here on, each selectSubscribe calls its callback when the selected properties
        // change. RedeliverOnStart also repeats the latest values whenever the fragment starts
        // again.
        selectSubscribe(getBookViewModel(), BookNameProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ChapterTitleSetter(this));
        // Four properties feed ChapterInfoCallback together, so it receives all four current
        // values whenever any one of them changes.
        selectSubscribe(getBookViewModel(), TypeNameProperty.INSTANCE, ClassAndSubjectNameProperty.INSTANCE, ChapterCountProperty.INSTANCE, SolutionCountProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ChapterInfoCallback(this));
        selectSubscribe(getBookViewModel(), ChaptersProperty.INSTANCE, ChaptersBottomTextProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ChapterListBinder(this));
        selectSubscribe(getBookViewModel(), SubjectProperty.INSTANCE, RedeliverOnStart.INSTANCE, new InfoCardHider(this));
        // LayoutVisibilityHandler is used with 0, 1 and 2 for showRecently, isLoading and
        // showError.
        selectSubscribe(getBookViewModel(), RecentlyShownProperty.INSTANCE, RedeliverOnStart.INSTANCE, new LayoutVisibilityHandler(0, this));
        selectSubscribe(getBookViewModel(), LoadingProperty.INSTANCE, RedeliverOnStart.INSTANCE, new LayoutVisibilityHandler(1, this));
        selectSubscribe(getBookViewModel(), PageBookTypeProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ThumbnailBindAction(this));
        // UniqueOnly with a fixed id delivers only values this subscription has not seen, so an
        // error state is not replayed when the fragment restarts.
        UniqueOnly n0Var = new UniqueOnly("showError");
        selectSubscribe(getBookViewModel(), ShowErrorProperty.INSTANCE, n0Var, new LayoutVisibilityHandler(2, this));
        // This subscription runs on the view model with the view lifecycle owner, so it is tied to
        // the view's lifecycle instead of the fragment's.
        ChapterListViewModel bookViewModel2 = getBookViewModel();
        Context context = getContext();
        LifecycleOwner lifecycleOwner;
        if (context != null) {
            lifecycleOwner = getViewLifecycleOwner();
        } else {
            lifecycleOwner = null;
        }
        // Without a context the owner stays null, and the NPE stops setup before any load is
        // requested.
        if (lifecycleOwner == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Four properties about recently viewed items drive ChapterListUpdater under the id
        // "recently", and only new values are delivered.
        bookViewModel2.selectSubscribe(lifecycleOwner, ShowRecentlyProperty.INSTANCE, RecentlyStatesProperty.INSTANCE, ShowViewAllProperty.INSTANCE, RecentlyFakeInfoProperty.INSTANCE, new UniqueOnly("recently"), new ChapterListUpdater(this));
        // Loading is requested only after every subscription is registered. Without arguments the
        // screen keeps the default state.
        Bundle arguments = getArguments();
        if (arguments != null) {
            getBookViewModel().loadFromBundle(arguments);
        }
        // Passes AFTER_VIEW_CHAPTER to the rating service each time this setup runs.
        ServiceRegistry.getService(IRatingService.class).rateUsAfterBackToPrevious(LearningEvent.AFTER_VIEW_CHAPTER);
    }

    @Override
    public void onDestroyView() {
        ((ExerciseInformationCard) _$_findCachedViewById(R.id.hw)).unregister();
        RecyclerViewPreloadController recyclerViewPreloadController2 = this.preloadController;
        if (recyclerViewPreloadController2 != null) {
            recyclerViewPreloadController2.release();
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
