/*
 * Shows one practice history row. bind reads the practice's item count, formats it into the count
 * label through the su string resource, and makes the whole row open the item through a
 * PracticeClickListener.
 */
package app.practice.history;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import com.fenrozo.business.practice.history.PracticeHistoryViewItem;

/**
 * Row of the practice history: how many questions the practice held; a tap runs the row's action.
 */
public final class PracticeHistoryViewHolder extends BaseViewHolder2 {

    public PracticeHistoryViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        PracticeHistoryViewItem item = (PracticeHistoryViewItem) adapterItem;
        // A null items list counts as 0, so the label still shows a number.
        int count = item.practice.items != null ? item.practice.items.size() : 0;
        ((TextView) this.itemView.findViewById(R.id.practice_history_count))
                .setText(BaseApplication.Companion.getInstance().getString(R.string.su, String.valueOf(count)));
        // A new listener is set on every bind, which replaces the previous item's listener when
        // this view is recycled.
        this.itemView.setOnClickListener(new PracticeClickListener(item));
    }
}
