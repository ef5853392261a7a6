/*
 * While the decorator is in state 2 or 3, copies the over-scroll offset into the holder's
 * dragOffset and passes it to the footer's onDrag. The footer thus follows the pull, and the drag
 * listener can read the last offset when the state changes.
 */
package app.search.book;

import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchVideoAllViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class ViewAllPullListener implements IOverScrollUpdateListener {
    public final VideoListViewHolder host;

    public ViewAllPullListener(VideoListViewHolder holder, SearchVideoAllViewItem videoItem) {
        this.host = holder;
    }

    @Override
    public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
        if (state == 2 || state == 3) {
            this.host.dragOffset = offset;
            ((ViewAllFooter) this.host.findCachedView(R.id.kc)).onDrag(offset);
        }
    }
}
