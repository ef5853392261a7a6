/*
 * Hosts a question or answer tab: a SmartRefreshLayout (R.id.a27) wraps a PagingRecyclerView
 * (R.id.zq) whose content comes from a QuestionViewModel. onViewCreated reads the page type from
 * arguments and wires the adapter, scroll observer, paging and refresh listeners and divider. It
 * then builds the view model through ViewModelFactory, subscribes observers bound to the view
 * lifecycle, and starts the first load. Tab-specific pieces come from a Factory chosen lazily by
 * page type. onDestroyView detaches the adapter observer and clears the view cache, since the
 * adapter outlives each view.
 */
package app.ugc.qa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.ui.binding.BaseBindingFragment;
import app.feed.presenter.MutableListAdapter;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import app.ui.decoration.DividerDecoration;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import unnamed.ListLoadStateObserver;
import com.google.gson.JsonElement;
import kotlin.LazyKt;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class QaTabFragment extends BaseBindingFragment {
    /**
     * Maps view ids to looked-up views. It is created on first lookup and cleared in
     * onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    public HashMap cachedViews;
    /**
     * Created once per fragment and reused across view recreations. This is why its data observer
     * must be unregistered per view.
     */
    public final MutableListAdapter adapter = new MutableListAdapter(null, 1);
    /**
     * The provider reads pageType only on first access. Whichever page type is set then fixes the
     * factory for the fragment's lifetime.
     */
    public final Lazy factory$delegate;
    public PageType pageType;
    public boolean pendingRefresh;
    /**
     * Stays null until the last step of onViewCreated, which is why listeners check it.
     */
    public QuestionViewModel viewModel;
    /**
     * Set by RefreshListener to the layout that fired the latest pull-to-refresh.
     */
    public RefreshLayout pagingInfo;
    /**
     * Kept so onDestroyView can unregister the same instance it registered.
     */
    private ScrollToTopObserver scrollObserver;
    public static final KProperty[] $$delegatedProperties;

    /**
     * Index 0 is the property reference stored by the static block, which runs before any instance
     * exists.
     */
    public final Factory getFactory() {
        Lazy delegate = this.factory$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Factory) delegate.getValue();
    }

    /**
     * The tab's factory under the name its observers and callbacks use.
     */
    public final Factory getTabDelegate() {
        return getFactory();
    }

    /**
     * Ends the pull refresh and shows the list again after a load that succeeded or came back empty.
     */
    public final void onLoadFinished() {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.a27)).finishRefresh(true);
        // Called only after the refresh indicator is finished with success set to true.
        refresh();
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
        // The map is created on first use, so the clear method must tolerate a null map.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View result = (View) this.cachedViews.get(id);
        // A miss, or a null stored by an earlier failed lookup, triggers a new findViewById.
        if (result == null) {
            View root = this.getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            result = root.findViewById(id);
            this.cachedViews.put(id, result);
        }

        return result;
    }

    // Reports an event built from the given parameters to the parent fragment's tracker.
    public final void reportEvent(String eventName, EventParams params) {
        Fragment parentFragment = this.getParentFragment();
        // The tracker is the parent fragment only when it implements TrackHandler; otherwise null
        // is passed to EventReporter.report.
        TrackHandler handler = (TrackHandler) (!(parentFragment instanceof TrackHandler) ? null : parentFragment);
        TrackEvent event = TrackEvent.create(eventName);
        event.put("review_type", params.reviewType);
        event.put("failed_type", params.failedType);
        // String.valueOf turns a null id into the text "null" rather than an empty string.
        event.put("question_id", String.valueOf(params.questionId));
        Integer clazz = params.clazz;
        // Numeric fields default to 0 here, while review_status, answer_num and coins below
        // default to an empty string.
        event.put("class", clazz != null ? clazz.intValue() : 0);
        Integer subject = params.subject;
        event.put("subject", subject != null ? subject.intValue() : 0);
        Integer auditStatus = params.auditStatus;
        event.put("review_status", auditStatus != null ? String.valueOf(auditStatus.intValue()) : "");
        Integer answerNumber = params.answerNumber;
        event.put("answer_num", answerNumber != null ? String.valueOf(answerNumber.intValue()) : "");
        event.put("is_redpoint", String.valueOf(params.isNewAnswer));
        Long coins = params.coins;
        event.put("coins", coins != null ? String.valueOf(coins.longValue()) : "");
        JsonElement answerList = params.answerListJson;
        // The JSON array is sent as its serialized text, or an empty string when absent.
        event.put("answer_list", answerList != null ? answerList.toString() : "");
        event.put("type", params.type);
        EventReporter.report(handler, event);
    }

    public final void reportTabShow(long itemCount) {
        TrackEvent event = TrackEvent.create("qa_tab_show");
        String tab;
        // Any page type other than QUESTION is reported as "answer".
        if (this.pageType == PageType.QUESTION) {
            tab = "question";
        } else {
            tab = "answer";
        }

        event.put("tab", tab);
        event.put("item_count", String.valueOf(itemCount));
        Context context = this.getContext();
        TrackHandler handler = null;
        // Unlike reportEvent, the tracker here comes from the hosting context rather than the
        // parent fragment.
        if (context instanceof TrackHandler) {
            handler = (TrackHandler) context;
        }

        EventReporter.report(handler, event);
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.kz;
    }

    @Override
    public void onRetry() {
        QuestionViewModel model = this.viewModel;
        if (model != null) {
            QuestionViewModel.loadThreads$default(model, false, 1);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key, so a missing key maps to QUESTION exactly when
            // QUESTION's ordinal is 0. Any value that does not match selects ANSWER. Without
            // arguments at all, pageType keeps the QUESTION default from the constructor.
            this.pageType = arguments.getInt("page_type") == PageType.QUESTION.ordinal() ? PageType.QUESTION : PageType.ANSWER;
        }

        PagingRecyclerView recyclerView = (PagingRecyclerView) this._$_findCachedViewById(R.id.zq);
        recyclerView.setAdapter(this.adapter);
        RecyclerView.Adapter baseAdapter = this.adapter;
        // Registered on the long-lived adapter so that inserts at position 0 scroll the list back
        // to the top.
        ScrollToTopObserver scrollObserver = new ScrollToTopObserver(this);
        baseAdapter.registerAdapterDataObserver(scrollObserver);
        this.scrollObserver = scrollObserver;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ((PagingRecyclerView) this._$_findCachedViewById(R.id.zq)).setFocusableInTouchMode(false);
        recyclerView.initPaging();
        recyclerView.setPagingEnabled(false, true);

        // Calls loadMore for paging state 2, but only once viewModel below is non-null.
        recyclerView.setOnPagingListener(new PagingStateListener(this));
        Context decorationContext = recyclerView.getContext();
        recyclerView.addItemDecoration(new DividerDecoration(decorationContext, 1, 8.0F, 0.0F, 0.0F, 0.0F, 0, null, null, 384));
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.a27)).setOnRefreshListener(new RefreshListener(this));
        ViewModelFactory modelFactory = new ViewModelFactory(this);
        ViewModelStore viewModelStore = this.getViewModelStore();
        // The provider keeps the model in this fragment's own store, so a later view of the same
        // fragment gets the same model back.
        QuestionViewModel model = new ViewModelProvider(viewModelStore, modelFactory).get(QuestionViewModel.class);
        // hasMore, listState, threads and totalCount are all bound to the view's lifecycle.
        model.getHasMoreLiveData().observe(this.getViewLifecycleOwner(), new LoadStateObserver(model, this));
        model.getStateLiveData().observe(this.getViewLifecycleOwner(), new ListLoadStateObserver(0, this));
        model.getThreadsLiveData().observe(this.getViewLifecycleOwner(), new ThreadListObserver(this));
        model.getCursorLiveData().observe(this.getViewLifecycleOwner(), new ListLoadStateObserver(1, this));
        // Starts the first load with false, the value RefreshListener replaces with true for a
        // pull-to-refresh.
        model.loadThreads(false);
        // Assigned last, so listeners that read the field see null until here.
        this.viewModel = model;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.scrollObserver != null) {
            // Without this, each new view of the same fragment would add another observer to the
            // shared adapter, and an insert at 0 would scroll once per observer.
            this.adapter.unregisterAdapterDataObserver(this.scrollObserver);
            this.scrollObserver = null;
        }
        // Drops views of the destroyed hierarchy so the next view looks up fresh ones.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void pageVisibleState(boolean visible) {
        super.pageVisibleState(visible);
        QuestionViewModel model = this.viewModel;
        Long count = null;
        LiveData data;
        if (model != null) {
            data = model.getCursorLiveData();
            if (data != null) {
                count = (Long) data.getValue();
            }
        }

        // Reports only when visible and the view model's Long value is present and not -1. For
        // example, visible with 12 reports 12. Being hidden, having no model yet, a null value or
        // -1 sets pendingRefresh instead.
        if (visible && (count == null || count != -1L) && count != null) {
            this.reportTabShow(count.longValue());
        } else {
            this.pendingRefresh = true;
        }

    }

    @Override
    public View getRootView() {
        // The refresh layout, not the list, serves as the root returned to the base class.
        return (SmartRefreshLayout) this._$_findCachedViewById(R.id.a27);
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaTabFragment.class), "factory", "getFactory()Lcom/fenrozo/business/ugc/me/Factory;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public QaTabFragment() {
        // Picks the answer or question factory on first access, depending on the page type.
        final class FactoryProvider extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // Evaluated once, on the first getFactory call. Changing pageType afterwards does
                // not swap the factory.
                return QaTabFragment.this.pageType == PageType.ANSWER ? new AnswerTab() : new QuestionItemFactory();
            }

            FactoryProvider() {
                super(0);
            }
        }
        this.factory$delegate = LazyKt.lazy(new FactoryProvider());
        // Safe to set after creating the lazy, because the provider has not run yet.
        this.pageType = PageType.QUESTION;
    }
}
