/*
 * Handles taps on the view-all button by calling the bound video group's onSelected function with
 * true; a null item or a null function makes the tap do nothing.
 */
package app.search.book;

import android.view.View;

import com.fenrozo.business.search.item.SearchVideoAllViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAllClickListener implements View.OnClickListener {
    public final SearchVideoAllViewItem videoItem;

    public ViewAllClickListener(SearchVideoAllViewItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public final void onClick(View view) {
        SearchVideoAllViewItem searchVideoAllViewItem = videoItem;
        if (searchVideoAllViewItem != null) {
            Function1<Boolean, Unit> onSelected = searchVideoAllViewItem.getOnSelected();
            if (onSelected != null) {
                // A tap passes true, while a drag past the footer passes false.
                Unit unit = onSelected.invoke(Boolean.valueOf(true));
            }
        }
    }
}
