/*
 * RecyclerView adapter that draws the dialogs' DialogItem list, one row per item, and wires each
 * row's click to toggle that item's selection. It keeps the caller's list itself, so selection
 * changes made through the rows are visible to the dialog that owns the list.
 */
package f.a.a.m.a.targetdialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import tracking.report.EventReporter;

import java.util.List;

public final class DialogItemAdapter extends RecyclerView.Adapter<DialogItemViewHolder> {
    public final List<DialogItem> items;

    public DialogItemAdapter(List<DialogItem> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public DialogItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DialogItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kw, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DialogItemViewHolder dialogItemViewHolder, int i) {
        DialogItem dialogItem = this.items.get(i);
        // The holder must know its item before updateCheckIcon runs, because that method reads the
        // flag from boundItem.
        dialogItemViewHolder.boundItem = dialogItem;
        dialogItemViewHolder.descriptionView.setText(dialogItem.description);
        dialogItemViewHolder.updateCheckIcon();
        // A new listener on every bind ties the click to the item at this position and replaces
        // any listener left on a recycled row.
        dialogItemViewHolder.itemView.setOnClickListener(EventReporter.clickListener(new ToggleSelectionAction(dialogItemViewHolder, dialogItem)));
    }
}
