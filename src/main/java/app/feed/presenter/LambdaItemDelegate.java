/*
 * ItemDelegate backed by two lambdas: one builds a holder from a view and one supplies the count.
 * Each call invokes the lambda afresh and keeps no state of its own.
 */
package app.feed.presenter;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaItemDelegate<T extends AdapterItem> implements ItemDelegate<T> {
   public final Function1<? super View, ? extends BaseViewHolder2<T>> creator;
   public final Function0<Integer> countProvider;

   public LambdaItemDelegate(Function1<? super View, ? extends BaseViewHolder2<T>> creator, Function0<Integer> countProvider) {
      this.creator = creator;
      this.countProvider = countProvider;
   }

   public int getCount() {
      // The provider runs on every call, so the count follows whatever it reads at that moment.
      return ((Number)this.countProvider.invoke()).intValue();
   }

   public View createView(ViewGroup parent) {
      return null;
   }

   public BaseViewHolder2<T> createViewHolder(View view) {
      // The result is cast to BaseViewHolder2, and the view is passed to the creator unchanged.
      return (BaseViewHolder2)this.creator.invoke(view);
   }
}
