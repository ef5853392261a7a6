/*
 * Base for the option row holders. It keeps the shared items list and the click listener that
 * ItemAdapter assigns before each bind, and declares bind, which receives the holder itself and a
 * list position.
 */
package app.solve.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

import java.util.List;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder implements LayoutContainer {

  @Override
  public View getContainerView() {
    return this.itemView;
  }

  public abstract void bind(RecyclerView.ViewHolder viewHolder, int position);

  public BaseViewHolder2(View view, List<? extends Object> items) {
    super(view);
    this.items = items;
  }
  public ItemAdapter.ItemClickListener listener;
  public List<? extends Object> items;
}
