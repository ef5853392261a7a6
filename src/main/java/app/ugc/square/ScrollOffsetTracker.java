/*
 * Keeps a running vertical scroll total for the list in the fragment's scrollOffset field and logs
 * it after each scroll.
 */
package app.ugc.square;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;

import com.outline.text.builder.LogBuilder;

public final class ScrollOffsetTracker extends RecyclerView.OnScrollListener {
    public final UgcSquareFragment fragment;

    public ScrollOffsetTracker(UgcSquareFragment ugcSquareFragment) {
        super();
        this.fragment = ugcSquareFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling down 30 and then 10 pixels, starting from 0, gives -40.
        this.fragment.scrollOffset -= dy;
        Logger.d("UgcSquareFragment", LogBuilder.start("recyclerview : ").append(this.fragment.scrollOffset).toString());
    }
}
