/*
 * Turns a click on a row of a BaseQuickAdapter into a call to that adapter's item or item-child
 * listener, passing a data position instead of an adapter position. On each click it reads the
 * holder's current adapter position and the listener field from the adapter, so a listener set or
 * replaced after this object is made is still used.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Kind 0 forwards clicks to the item click listener and kind 1 to the item child click listener.
 * Both drop the click when there is no position or no listener.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Picks the listener: 0 for the item click listener, 1 for the item child click listener. Any
     * other value makes onClick throw a NullPointerException.
     */
    public final int kind;
    /**
     * Must be a BaseQuickAdapter, and holder a BaseViewHolder; both are cast again on every click.
     */
    public final Object adapter;
    public final Object holder;

    public AdapterItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.adapter = obj;
        this.holder = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean hasHeader = false;
                int adapterPosition = ((BaseViewHolder) this.holder).getAdapterPosition();
                // Clicks on a holder with no adapter position are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    if (((BaseQuickAdapter) this.adapter).hasHeaderLayout()) {
                        hasHeader = true;
                    }
                    // Position within the data, without the header row.
                    int position = adapterPosition - (hasHeader ? 1 : 0);
                    // The listener is read from the adapter at click time and is not kept here.
                    // When it is null, the click is dropped after the position has been computed.
                    OnItemClickListener listener = ((BaseQuickAdapter) this.adapter).mOnItemClickListener;
                    if (listener != null) {
                        listener.onItemClick(((BaseQuickAdapter) this.adapter), view, position);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean hasHeader2 = false;
                int adapterPosition2 = ((BaseViewHolder) this.holder).getAdapterPosition();
                if (adapterPosition2 != RecyclerView.NO_POSITION) {
                    if (((BaseQuickAdapter) this.adapter).hasHeaderLayout()) {
                        hasHeader2 = true;
                    }
                    // Uses the same offset as kind 0: adapter position 3 becomes 2 when a header
                    // layout exists and stays 3 when there is none.
                    int position2 = adapterPosition2 - (hasHeader2 ? 1 : 0);
                    OnItemChildClickListener listener2 = ((BaseQuickAdapter) this.adapter).mOnItemChildClickListener;
                    if (listener2 != null) {
                        listener2.onItemChildClick((BaseQuickAdapter) this.adapter, view, position2);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
