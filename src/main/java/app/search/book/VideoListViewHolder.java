/*
 * Binds a horizontal strip of search videos. Each bind reconfigures the inner RecyclerView,
 * rebuilds up to five sub-items into the adapter, and copies their videos into videoList for
 * preloading. VideoScrollListener saves the scroll offset to the item when scrolling goes idle,
 * and the action run from onAttach restores it. A bounce decorator feeds over-scroll offsets into
 * dragOffset through ViewAllPullListener, and ViewAllDragListener reads that offset on release.
 * The preload controller created at the end of bind reads videoList through VideoPreloadProvider
 * and is released in onDeferredBind.
 */
package app.search.book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.keyboard.TouchDelegateHelper;
import app.ui.decoration.DividerDecoration;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.feed.holder.BaseViewHolder2;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.search.item.SearchVideoAllViewItem;
import com.fenrozo.business.search.item.SearchVideoSubViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public final class VideoListViewHolder extends BaseViewHolder2 {
    /**
     * Replaced on every bind; onDeferredBind releases the current one.
     */
    public RecyclerViewPreloadController preloadController;
    /**
     * Set on bind and run on attach to restore the saved horizontal offset.
     */
    public Function0<Unit> scrollToNextAction;
    /**
     * Latest over-scroll offset seen in states 2 and 3, written by ViewAllPullListener;
     * ViewAllDragListener compares it with minus the footer width.
     */
    public float dragOffset;
    public HashMap viewCache;
    /**
     * Kept so that the listener from the previous bind can be removed before a new one is added,
     * which stops listeners piling up on the recycled list.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * One adapter per holder, attached to the list again on every bind.
     */
    public MutableListAdapter videoAdapter = new MutableListAdapter(null, 1);
    /**
     * Videos currently shown, in adapter order; VideoPreloadProvider reads it by index.
     */
    public List<PB_Learning_In$ObdaLia> videoList = new ArrayList();

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View itemView = this.itemView;
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public VideoListViewHolder(View view) {
        super(view);
    }

    @Override
    public void onBindItem(AdapterItem feedItem) {
        final SearchVideoAllViewItem searchVideoAllViewItem = (SearchVideoAllViewItem) feedItem;
        RecyclerView view = (RecyclerView) findCachedView(R.id.zh);
        view.setNestedScrollingEnabled(false);
        // A new horizontal, non-reversed layout manager is set on every bind.
        view.setLayoutManager(new PagingLinearLayoutManager(view.getContext(), 0, false));
        // The divider is added only when the list has no decorations yet, since the list keeps its
        // decorations across binds.
        if (view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new DividerDecoration(view.getContext(), 0, 16.0f, 12.0f, 12.0f, 16.0f, 0, null, null, 384));
        }
        view.setItemAnimator(null);
        view.setAdapter(this.videoAdapter);
        if (this.scrollListener != null) {
            view.removeOnScrollListener(this.scrollListener);
        }
        this.scrollListener = new VideoScrollListener(this, searchVideoAllViewItem);
        view.addOnScrollListener(this.scrollListener);
        // Kept for onAttach, which scrolls the list from its current offset back to the item's
        // stored position, or by 0 when the item is null.
        this.scrollToNextAction = () -> {
            RecyclerView list = (RecyclerView) findCachedView(R.id.zh);
            // For example, a stored position of 300 px with the list at 120 px scrolls the list by
            // 180 px.
            list.scrollBy(searchVideoAllViewItem != null ? searchVideoAllViewItem.getPosition() - list.computeHorizontalScrollOffset() : 0, 0);
            return Unit.INSTANCE;
        };
        // Widens the view-all button's touch area by 24 on each side, using a helper found among
        // its ancestors; nothing is widened when no helper is found.
        TouchDelegateHelper touchHelper = TouchDelegateHelper.findAncestor((PressTextView) findCachedView(R.id.ab0), Integer.valueOf(2));
        if (touchHelper != null) {
            touchHelper.expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
        }
        ((PressTextView) findCachedView(R.id.ab0)).setOnClickListener(new ViewAllClickListener(searchVideoAllViewItem));
        // A new bounce decorator is made on every bind; its update listener records the drag
        // offset and its state listener acts on release.
        OverScrollBounceEffectDecoratorBase decorator = new HorizontalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter((RecyclerView) findCachedView(R.id.zh)), 1.3f, 1.0f, -1.0f);
        decorator.setOverScrollUpdateListener(new ViewAllPullListener(this, searchVideoAllViewItem));
        decorator.setOverScrollStateListener(new ViewAllDragListener(this, searchVideoAllViewItem));
        // The list is cleared before any null check, so a null item or null video list leaves
        // videoList empty while the adapter keeps its previous items.
        this.videoList.clear();
        if (searchVideoAllViewItem != null) {
            List<PB_Learning_In$ObdaLia> allVideos = searchVideoAllViewItem.getVideos();
            if (allVideos != null) {
                // The view-all footer shows only with three or more videos; with two it is hidden,
                // and then a drag release cannot select the item.
                if (allVideos.size() >= 3) {
                    ((ViewAllFooter) findCachedView(R.id.kc)).setVisibility(View.VISIBLE);
                } else {
                    ((ViewAllFooter) findCachedView(R.id.kc)).setVisibility(View.GONE);
                }
                List<PB_Learning_In$ObdaLia> videos = searchVideoAllViewItem.getVideos();
                if (videos != null) {
                    List subItems = new ArrayList();
                    // Only the first five videos are shown, so eight videos give five sub-items.
                    // Each sub-item's click and selection lambdas forward to the parent item
                    // together with that video.
                    for (final PB_Learning_In$ObdaLia video : CollectionsKt.take(videos, 5)) {
                        this.videoList.add(video);
                        subItems.add(new SearchVideoSubViewItem(video, () -> {
                            searchVideoAllViewItem.getOnVideoClick().invoke(video);
                            return Unit.INSTANCE;
                        }, value -> {
                            searchVideoAllViewItem.getOnSelectedWithVideo().invoke(value, video);
                            return Unit.INSTANCE;
                        }));
                    }
                    // Replaces the adapter contents with the new sub-items using a partial update.
                    this.videoAdapter.updateList((List) subItems, UpdateType.PartUpdate);
                }
            }
        }
        // Built last, after videoList holds this bind's videos, which the provider reads by index.
        this.preloadController = new RecyclerViewPreloadController((RecyclerView) findCachedView(R.id.zh), new VideoPreloadProvider(this));
    }

    @Override
    public void onAttach() {
        super.onAttach();
        Function0<Unit> function0 = this.scrollToNextAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onDeferredBind() {
        RecyclerViewPreloadController recyclerViewPreloadController = this.preloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
    }
}
