package app.search.book;

import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchVideoAllViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;

public final class ViewAllPullListener implements m2.a.a.a.a.d {
    public final VideoListViewHolder host;

    public ViewAllPullListener(VideoListViewHolder holder, SearchVideoAllViewItem videoItem) {
        this.host = holder;
    }

    @Override
    public final void a(m2.a.a.a.a.b decor, int state, float offset) {
        // In states 2 and 3, records the offset on the holder for the release check and moves the
        // footer along with the drag.
        if (state == 2 || state == 3) {
            this.host.dragOffset = offset;
            ((ViewAllFooter) this.host.findCachedView(R.id.kc)).onDrag(offset);
        }
    }
}
