/*
 * Hosts the exercise list. It sets up a paging RecyclerView with its adapter, registers custom
 * loading and error status items, and subscribes to three slices of the view model's state. Model
 * lists reach the adapter through ModelsObserver. Page state drives loading, error and success
 * handling through ContentStateObserver. Footer state drives the paging footer through
 * PagingStateHandler. Loading starts from the fragment arguments, and onDestroyView undoes the
 * observer, preload and view-cache setup made in onViewCreated.
 */
package app.exercise.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.base.ui.binding.LoadingItem;
import app.base.ui.binding.TextSpacedItem;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import app.mvrx.fragment.BaseMvRxFragment;
import f.a.c.b.touch.inflate.PreInflateItem;
import f.a.c.b.touch.inflate.PreInflater;
import app.ui.decoration.DividerDecoration;
import app.util.AppUtils;
import com.airbnb.mvrx.lifecycleAwareLazy;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import loadstatus.view.LoadState;
import loadstatus.view.StatusController;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import com.airbnb.mvrx.RedeliverOnStart;

public final class ExerciseListFragment extends BaseMvRxFragment {
    /**
     * Holds the reflected mViewModel property, filled once in the static block and read in
     * getViewModel.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Lazily created map from view id to view. Every lookup of the RecyclerView goes through it,
     * including those from PagingStateHandler and ScrollToPageRunnable.
     */
    public HashMap _$_findViewCache;
    public final lifecycleAwareLazy viewModelDelegate;
    /**
     * One adapter per fragment instance. It is created in the constructor, attached to each new
     * RecyclerView in onViewCreated and fed by ModelsObserver.
     */
    public MutableListAdapter adapter;
    public RecyclerViewPreloadController preloadController;
    /**
     * Keeps the exact adapter the scroll observer was registered on, so onDestroyView unregisters
     * from that same instance.
     */
    private RecyclerView.Adapter observedAdapter;
    private ScrollToTopObserver scrollToTopObserver;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExerciseListFragment.class), "mViewModel",
                "getMViewModel()Lcom/fenrozo/business/library/chapter/exercise/ExerciseListViewModel;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public ExerciseListFragment() {
        KClass b = Reflection.getOrCreateKotlinClass(ExerciseListPresenter.class);
        // The view model class is passed twice: as the type to build and as the class whose name
        // keys it. The delegate obtains the instance through ViewModelFactory.
        this.viewModelDelegate = new lifecycleAwareLazy<>(this, new ViewModelFactory(this, b, b));
        this.adapter = new MutableListAdapter(null, 1);
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public int fragmentLayoutId() {
        return R.layout.f8;
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public void onFragmentReady() {
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The custom status items are registered only when the argument flag is absent or false.
        // If there are no arguments at all, they are registered too.
        if (arguments == null || !arguments.getBoolean("bundle_key_is_loading_center", false)) {
            StatusController statusController = getStatusController();
            if (statusController != null) {
                // 135 dip rounded to pixels: at density 2.0 this is (int)(270 + 0.5) = 270 px. The
                // error item below converts 88 and 48 dip the same way.
                int loadingOffsetPx = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 135 + 0.5F);
                statusController.register(LoadState.LOADING, new LoadingItem(loadingOffsetPx));
            }
            StatusController statusController2 = getStatusController();
            if (statusController2 != null) {
                int errorOffsetPx = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 88 + 0.5F);
                int errorSpacingPx = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 48 + 0.5F);
                statusController2.register(LoadState.ERROR, new TextSpacedItem(errorOffsetPx, errorSpacingPx));
            }
        }
        // Each step fetches the RecyclerView again through the cache and skips itself if the view
        // is missing, so a layout without it leaves the list unconfigured.
        PagingRecyclerView pagingRecyclerView = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView != null) {
            pagingRecyclerView.setLayoutManager(new PagingLinearLayoutManager(getContext(), 1, false));
        }
        PagingRecyclerView pagingRecyclerView2 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView2 != null) {
            pagingRecyclerView2.setAdapter(this.adapter);
        }
        PagingRecyclerView pagingRecyclerView3 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView3 != null) {
            pagingRecyclerView3.setPagingEnabled(false, true);
        }
        PagingRecyclerView pagingRecyclerView4 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView4 != null) {
            pagingRecyclerView4.setFocusableInTouchMode(false);
        }
        PagingRecyclerView pagingRecyclerView5 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView5 != null) {
            pagingRecyclerView5.initPaging();
        }
        PagingRecyclerView pagingRecyclerView6 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView6 != null) {
            // The adapter is read back from the RecyclerView after setAdapter, so the scroll
            // observer watches the same adapter the list shows.
            RecyclerView.Adapter recyclerAdapter = pagingRecyclerView6.getAdapter();
            if (recyclerAdapter != null) {
                this.scrollToTopObserver = new ScrollToTopObserver(this);
                this.observedAdapter = recyclerAdapter;
                recyclerAdapter.registerAdapterDataObserver(this.scrollToTopObserver);
            }
        }
        PagingRecyclerView pagingRecyclerView7 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView7 != null) {
            pagingRecyclerView7.setOnPagingListener(new PagingStateListener(this));
        }
        PagingRecyclerView pagingRecyclerView8 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView8 != null) {
            Context context = getContext();
            // With no context, Intrinsics.throwNpe throws NullPointerException, so the throw null
            // after it is never reached.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            pagingRecyclerView8.addItemDecoration(new DividerDecoration(context, 1, 10.0f, 4.0f, 4.0f, 14.0f, 0, null, null, 384));
        }
        setFpsMonitor("exercise_list_fragment", (PagingRecyclerView) _$_findCachedViewById(R.id.zk));
        PagingRecyclerView pagingRecyclerView9 = (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
        if (pagingRecyclerView9 != null) {
            // Created only when the RecyclerView exists, which is why onDestroyView checks it for
            // null before releasing it.
            this.preloadController = new RecyclerViewPreloadController(pagingRecyclerView9, new ExerciseItemProvider(pagingRecyclerView9, this));
        }
        selectSubscribe(getViewModel(), ModelsProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ModelsObserver(this));
        // The start time is captured before the page-state subscription, so a state redelivered on
        // subscription is timed from here. ContentStateObserver resets it on each loading state.
        LongRef startTime = new LongRef();
        startTime.element = System.currentTimeMillis();
        selectSubscribe(getViewModel(), PageStateProperty.INSTANCE, RedeliverOnStart.INSTANCE, new ContentStateObserver(this, startTime));
        selectSubscribe(getViewModel(), FooterStateProperty.INSTANCE, RedeliverOnStart.INSTANCE, new PagingStateHandler(this));
        // Hands PreInflater the shared item factory under the key ExerciseItemView, with a count
        // of 8.
        PreInflater.instance.preInflate(new PreInflateItem("ExerciseItemView", ExerciseItemViewFactory.INSTANCE), 8);
        Bundle arguments2 = getArguments();
        // Without arguments no load starts and the loading status is not shown.
        if (arguments2 != null) {
            getViewModel().initFromArguments(arguments2, false);
            AppUtils.showRetryLoading(this, null, 1, null);
        }
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public void reloadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Here the loading status is shown before the arguments are read again, and the second
            // argument is true instead of false as in onViewCreated.
            AppUtils.showRetryLoading(this, null, 1, null);
            getViewModel().initFromArguments(arguments, true);
        }
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
        // Both fields are set together in onViewCreated. The null checks cover a view created
        // without a RecyclerView or an adapter.
        if (this.observedAdapter != null && this.scrollToTopObserver != null) {
            this.observedAdapter.unregisterAdapterDataObserver(this.scrollToTopObserver);
        }
        this.observedAdapter = null;
        this.scrollToTopObserver = null;
        // Clearing the cache drops views from the destroyed hierarchy, so lookups after the next
        // onCreateView find the new views.
        _$_clearFindViewByIdCache();
    }

    @Override // app.mvrx.fragment.BaseMvRxFragment
    public View getRootView() {
        // Returns the RecyclerView, or null when the view is gone or does not contain it.
        return (PagingRecyclerView) _$_findCachedViewById(R.id.zk);
    }

    public final ExerciseListPresenter getViewModel() {
        lifecycleAwareLazy delegate = this.viewModelDelegate;
        KProperty property = $$delegatedProperties[0];
        // The lazy delegate keeps its value, so all three subscriptions and both load calls share
        // one view model instance.
        return (ExerciseListPresenter) delegate.getValue();
    }
}
