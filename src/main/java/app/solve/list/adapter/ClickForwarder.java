/*
 * Adapts a Kotlin one-argument function to the holder's clickListener so
 * EventReporter.toClickListener can wrap it; super(1) records that arity, and invoke returns Unit.
 */
package app.solve.list.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickForwarder extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object view) {
    View clicked = (View)view;
    holder.clickListener.onClick(clicked);
    return Unit.INSTANCE;
  }

  public ClickForwarder(AltTextOptionViewHolder holder) {
    super(1);
    this.holder = holder;
  }

  public final AltTextOptionViewHolder holder;
}
