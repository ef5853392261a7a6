/*
 * Click function for an image option row. It reports the position captured at bind time rather
 * than the adapter position at tap time, and does nothing while the holder has no listener.
 */
package app.solve.list.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageClickHandler extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object view) {
    View clicked = (View)view;
    ItemAdapter.ItemClickListener clickListener = holder.listener;
    if (clickListener != null) {
      clickListener.onItemClick(position);
    }
    return Unit.INSTANCE;
  }

  public ImageClickHandler(ImageOptionViewHolder holder, int position) {
    super(1);
    this.holder = holder;
    this.position = position;
  }

  public final ImageOptionViewHolder holder;

  public final int position;
}
