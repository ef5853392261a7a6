package app.search.book;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.business.search.item.SearchVideoAllViewItem;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final SearchVideoAllViewItem videoItem;

    public VideoScrollListener(VideoListViewHolder holder, SearchVideoAllViewItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Saves the horizontal scroll offset only once scrolling has settled in the idle state, so
        // the item keeps the last resting position.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            SearchVideoAllViewItem searchVideoAllViewItem = videoItem;
            if (searchVideoAllViewItem != null) {
                searchVideoAllViewItem.setPosition(recyclerView.computeHorizontalScrollOffset());
            }
        }
    }
}
