/*
 * Handles a tap on one option row of an OptionDialog. A plain option only schedules its action. A
 * checkable option first restyles the rows so the tapped one looks selected and every other row
 * looks unselected, then schedules its action. The action is a DelayedDialogAction posted on the
 * dialog's item container, so the callback and any dismissal run 100 ms after the restyle has been
 * applied.
 */
package app.ui.dialog3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.homework.solve.R;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogButtonListener implements View.OnClickListener {
    public final DialogConfig config;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    /**
     * Index of this row in ownerHolder.itemViews. The loop compares it with its running index so
     * that it does not reset the tapped row.
     */
    public final int position;
    public final OptionDialog ownerHolder;

    @Override
    public final void onClick(View it) {
        switch(this.config.style) {
            case NORMAL:

                this.ownerHolder.itemContainer.postDelayed(new DelayedDialogAction(1, this), 100L);
                break;
            case CHECK:
                // Marks the tapped row as selected: both texts get the checked colour and its icon
                // becomes visible.
                this.titleView.setTextColor(ownerHolder.checkedColor);
                this.subtitleView.setTextColor(ownerHolder.checkedColor);
                this.iconView.setVisibility(View.VISIBLE);
                int index = 0;
                Iterator iterator = ownerHolder.itemViews.iterator();

                // Walks every row in list order. Each row other than this one gets the normal
                // title colour, the disabled subtitle colour and a hidden icon. For example, with
                // three rows and position 1, rows 0 and 2 are reset and row 1 keeps the styling
                // applied above.
                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;

                    View innerView = (View)item;
                    if (index != this.position) {
                        // Other rows' views are looked up by id inside each row view, because this
                        // listener holds only the views of its own row.
                        TextView textView = innerView.findViewById(R.id.aaj);
                        textView.setTextColor(ownerHolder.normalColor);
                        TextView textView1 = innerView.findViewById(R.id.a_w);
                        textView1.setTextColor(ownerHolder.disabledColor);
                        ImageView imageView = innerView.findViewById(R.id.nh);
                        imageView.setVisibility(View.GONE);
                    }
                    index = nextIndex;
                }
                ownerHolder.itemContainer.postDelayed(new DelayedDialogAction(0, this), 100L);
                break;
        }
    }

    /**
     * Stores the row's views, its index and the dialog. The last argument is not stored.
     */
    public DialogButtonListener(DialogConfig config, TextView titleView, TextView subtitleView, ImageView iconView, int position, OptionDialog ownerHolder, DefaultConstructorMarker marker) {
        this.config = config;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.position = position;
        this.ownerHolder = ownerHolder;
    }
}
