/*
 * Reacts to over-scroll state changes of the video strip. On entering state 3 it compares the last
 * drag offset stored on the holder with the footer's width, and when the footer is visible and the
 * drag reached it, it calls the item's onSelected with false. A null item or null function does
 * nothing.
 */
package app.search.book;

import android.view.View;
import app.homework.solve.R;

import com.fenrozo.business.search.item.SearchVideoAllViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;

public final class ViewAllDragListener implements IOverScrollStateListener {
    public final SearchVideoAllViewItem videoItem;
    public final VideoListViewHolder host;

    public ViewAllDragListener(VideoListViewHolder holder, SearchVideoAllViewItem videoItem) {
        this.host = holder;
        this.videoItem = videoItem;
    }

    @Override
    public final void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
        // Acts only on a transition into state 3, so a repeated report of the same state is
        // ignored.
        if (oldState != newState && newState == 3) {
            // The offset must be at or below minus the footer's measured width, so a footer 120 px
            // wide needs an offset of -120 or less; a hidden footer never triggers.
            if (this.host.dragOffset <= -((float) ((ViewAllFooter) this.host.findCachedView(R.id.kc)).getMeasuredWidth()) && ((ViewAllFooter) this.host.findCachedView(R.id.kc)).getVisibility() == View.VISIBLE) {
                SearchVideoAllViewItem searchVideoAllViewItem = this.videoItem;
                if (searchVideoAllViewItem != null) {
                    Function1<Boolean, Unit> onSelected = searchVideoAllViewItem.getOnSelected();
                    if (onSelected != null) {
                        Unit unit = onSelected.invoke(Boolean.valueOf(false));
                    }
                }
            }
        }
    }
}
