/*
 * Binds one search result row that shows a horizontal strip of textbooks followed by a footer.
 * onBindItem sets up the inner RecyclerView and attaches a SearchBookScrollListener that saves the
 * resting scroll offset into the item. It also stores a ScrollByAction that onAttach runs to
 * scroll back to that offset. Two over-scroll listeners share slideOffset through the holder to
 * spot a drag past the footer. The strip shows at most five textbooks, each wrapped with select
 * and check actions that report back through the item's callbacks.
 */
package app.search.book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import app.keyboard.TouchDelegateHelper;
import app.ui.decoration.DividerDecoration;
import app.view.effect.ViewUtils;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.business.search.item.SearchBookAllViewItem;
import com.fenrozo.business.search.item.SearchBookSubViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import com.fenrozo.common.uistandard.textview.PressTextView;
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

public final class SearchBookAllViewHolder extends BaseViewHolder2 {
    public HashMap _$_findViewCache;
    public MutableListAdapter adapter = new MutableListAdapter(null, 1);
    public Function0<Unit> scrollAction;
    /**
     * Last over-scroll offset written by BookAllSlideListener and read by BookAllDragEndListener.
     * It keeps its last value between drags.
     */
    public float slideOffset;
    private RecyclerView.OnScrollListener scrollListener;
    public List<Model_Library$Textbook> textbooks = new ArrayList();

    /**
     * Looks up a child of itemView by id once and caches it for this holder, so the many calls
     * during a bind reuse the same view. A null result is stored, but it counts as a miss and is
     * looked up again on the next call.
     */
    public View findItemView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public SearchBookAllViewHolder(View view) {
        super(view);
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        SearchBookAllViewItem searchBookAllViewItem = (SearchBookAllViewItem) adapterItem;
        RecyclerView recyclerView = (RecyclerView) findItemView(R.id.zs);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new PagingLinearLayoutManager(recyclerView.getContext(), 0, false));
        // The divider is added only when none is present, so rebinding the holder does not stack a
        // new divider each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(), 0, 16.0f, 12.0f, 12.0f, 16.0f, 0, null, null, 384));
        }
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this.adapter);
        // The previous bind's listener is removed so each holder has only one. Otherwise an
        // earlier item would keep receiving the scroll offsets of whatever item is now shown.
        if (this.scrollListener != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        this.scrollListener = new SearchBookScrollListener(this, searchBookAllViewItem);
        recyclerView.addOnScrollListener(this.scrollListener);
        // Captures this bind's item. onAttach runs it to restore the saved offset.
        this.scrollAction = new ScrollByAction(this, searchBookAllViewItem);
        TouchDelegateHelper touchDelegateHelper = ViewUtils.findAncestor((PressTextView) findItemView(R.id.ab0), Integer.valueOf(2));
        if (touchDelegateHelper != null) {
            touchDelegateHelper.expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
        }
        ((PressTextView) findItemView(R.id.ab0)).setOnClickListener(new BookAllMoreClickListener(searchBookAllViewItem));
        OverScrollBounceEffectDecoratorBase dragHelper = new HorizontalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter((RecyclerView) findItemView(R.id.zs)), 1.3f, 1.0f, -1.0f);
        dragHelper.setOverScrollUpdateListener(new BookAllSlideListener(this, searchBookAllViewItem));
        dragHelper.setOverScrollStateListener(new BookAllDragEndListener(this, searchBookAllViewItem));
        if (searchBookAllViewItem != null) {
            List<Model_Library$Textbook> textbooks = searchBookAllViewItem.getTextbooks();
            // With no textbook list the method returns before touching the footer or the adapter,
            // so they keep what the previous bind left.
            if (textbooks == null) {
                return;
            }
            // Three or more textbooks show the footer and fewer hide it. For example, 7 textbooks
            // show the footer and 5 cards, while 2 textbooks hide it and show 2 cards.
            if (textbooks.size() >= 3) {
                ((ViewAllFooter) findItemView(R.id.kc)).setVisibility(View.VISIBLE);
            } else {
                ((ViewAllFooter) findItemView(R.id.kc)).setVisibility(View.GONE);
            }
            List<Model_Library$Textbook> textbooks2 = searchBookAllViewItem.getTextbooks();
            ArrayList<AdapterItem> arrayList = new ArrayList<>();
            // take caps the strip at the first five entries, in list order.
            for (Model_Library$Textbook model_Library$Textbook : CollectionsKt.take(textbooks2, 5)) {
                this.textbooks.add(model_Library$Textbook);
                arrayList.add(new SearchBookSubViewItem(model_Library$Textbook, new TextbookSelectAction(model_Library$Textbook, searchBookAllViewItem, arrayList, this),
                        new TextbookCheckedAction(model_Library$Textbook, searchBookAllViewItem, arrayList, this)));
            }
            this.adapter.updateList(arrayList, UpdateType.PartUpdate);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Restores the row's saved offset when the holder attaches again.
        Function0<Unit> function0 = this.scrollAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
