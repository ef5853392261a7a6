/*
 * Binds one subject tab cell: it sets the title, shows either the selected state with white text
 * or the unselected state with a color resource, and attaches a click handler that forwards the
 * item to its selection listener. Views are found through a per-holder cache keyed by view id.
 */
package app.bookmark.tab;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.fenrozo.business.bookmark.mvrx.tab.SubjectViewItem;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubjectViewHolder extends BaseViewHolder2 {
    public HashMap viewCache;

    /**
     * The map is created on first use; a lookup that finds nothing stores null, which reads as
     * absent, so the search repeats next time. Returns null when the holder has no itemView.
     */
    public View findItemView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View itemView = this.itemView;
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void bind(AdapterItem adapterItem, List list) {
        // Binds from the holder's own item field; with no item nothing is changed.
        SubjectViewItem item = (SubjectViewItem) this.item;
        if (item != null) {
            String title;
            title = item.getTitle();
            ((TextView) this.findItemView(
                    R.id.aaj)).setText(title);
            // Selected state and text color are set in both branches, since a recycled holder may
            // carry the other state.
            if (item.isSelected()) {
                ((TextView) this.findItemView(R.id.aaj)).setSelected(true);

                ((TextView) this.findItemView(
                        R.id.aaj)).setTextColor(Color.WHITE);
            } else {
                ((TextView) this.findItemView(
                        R.id.aaj)).setSelected(false);

                ((TextView) this.findItemView(
                        R.id.aaj)).setTextColor(this.context.getResources().getColor(R.color.b0));
            }

            // A new click handler is attached on every bind so it follows the current item's
            // listener; EventReporter wraps it before it is set.
            Function1<SubjectViewItem, Unit> func = item.getSelectionListener();
            ((TextView) this.findItemView(
                    R.id.aaj)).setOnClickListener(EventReporter
                    .wrapClick(new ItemClickWrapper(this, func)));
        }
    }

    public SubjectViewHolder(View containerView) {
        super(containerView);
    }
}
