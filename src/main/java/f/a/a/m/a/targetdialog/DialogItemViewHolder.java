/*
 * Row view holder that keeps the description text and the check icon, and shows the icon that
 * matches its bound item's selected state.
 */
package f.a.a.m.a.targetdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

public final class DialogItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public DialogItem boundItem;
    public final TextView descriptionView;

    public DialogItemViewHolder(View view) {
        super(view);
        this.descriptionView = (TextView) view.findViewById(R.id.a7g);
        this.checkIcon = (ImageView) view.findViewById(R.id.nh);
    }

    public final void updateCheckIcon() {
        DialogItem dialogItem = this.boundItem;
        // A holder with no bound item yet shows the same icon as an unselected item.
        if (dialogItem == null || !dialogItem.selected) {
            this.checkIcon.setImageResource(R.drawable.sa);
        } else {
            this.checkIcon.setImageResource(R.drawable.s9);
        }
    }
}
