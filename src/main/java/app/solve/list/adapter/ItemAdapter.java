/*
 * RecyclerView adapter that shows one list of option items with a single row layout. The viewType
 * passed in is returned as the view type for every position and is inflated as a layout id in
 * onCreateViewHolder. That method picks the matching holder class and hands it the same items
 * list. Each bind copies the adapter's listener into the holder before calling bind.
 */
package app.solve.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter {

  public interface ItemClickListener {

    void onItemClick(int position);
  }

  @Override
  public int getItemCount() {
    List<Object> currentItems = this.items;
    if (currentItems == null) {
      // A null items list makes getItemCount throw a NullPointerException instead of reporting
      // zero.
      Intrinsics.throwNpe();
      throw null;
    } else {
      return currentItems.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    return this.viewType;
  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    BaseViewHolder2 viewHolder = (BaseViewHolder2)holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder2 viewHolder = (BaseViewHolder2)holder;
    // The listener is set before bind so the holder's click handlers see the adapter's current
    // listener; a later change to listener reaches a holder at its next bind.
    viewHolder.listener = this.listener;
    viewHolder.bind(viewHolder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
    View view = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
    RecyclerView.ViewHolder holder;
    // For example, a viewType of R.layout.a7 gives an ImageOptionViewHolder; any layout other than
    // a3, a4 or a7 still gets a TextOptionViewHolder.
    if (layoutId == R.layout.a3) {
      holder = new TextOptionViewHolder(view, this.items);
    } else if (layoutId == R.layout.a4) {
      holder = new AltTextOptionViewHolder(view, this.items);
    } else if (layoutId == R.layout.a7) {
      holder = new ImageOptionViewHolder(view, this.items);
    } else {
      holder = new TextOptionViewHolder(view, this.items);
    }
    return holder;
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    BaseViewHolder2 viewHolder = (BaseViewHolder2)holder;
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    BaseViewHolder2 viewHolder = (BaseViewHolder2)holder;
  }

  public ItemAdapter(
      Context context,
      List<? extends Object> items,
      int viewType,
      boolean twoSelected) {
    this.context = context;
    this.items = (List<Object>)items;
    this.viewType = viewType;
  }

  public ItemClickListener listener;

  public final Context context;

  public final List<Object> items;

  public final int viewType;
}
