/*
 * Each time scrolling becomes idle, stores the inner list's horizontal scroll offset in the item's
 * selectedIndex, which ScrollByAction later restores on attach.
 */
package app.concept.home;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

/**
 * 记录横向滚动位置
 */
public final class SubjectScrollListener extends RecyclerView.OnScrollListener {
    public final ConceptHomeSubjectViewItem item;

    /**
     * Only the item is kept; the holder removes the previous listener on each rebind.
     */
    public SubjectScrollListener(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item){
        this.item = item;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            item.setSelectedIndex(recyclerView.computeHorizontalScrollOffset());
        }

    }
}
