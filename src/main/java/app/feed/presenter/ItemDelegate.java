/*
 * Describes a list-item delegate that reports a count, can create a view and turns a view into a
 * typed holder. The nested factory builds one from two Kotlin lambdas, by wrapping them in
 * LambdaItemDelegate.
 */
package app.feed.presenter;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ItemDelegate<T extends AdapterItem> {
   /**
    * A shorthand for the single shared DelegateFactory instance.
    */
   ItemDelegate.DelegateFactory factory = ItemDelegate.DelegateFactory.instance;
   /**
    * The same shared instance under the name Kotlin gives a companion object.
    */
   ItemDelegate.DelegateFactory Companion = ItemDelegate.DelegateFactory.instance;
   int getCount();

   View createView(ViewGroup parent);

   BaseViewHolder2<T> createViewHolder(View view);

   public static final class DelegateFactory {
      /**
       * The only instance, created when the class loads; the constructor is not called elsewhere
       * in this code.
       */
      public static final ItemDelegate.DelegateFactory instance = new ItemDelegate.DelegateFactory();

      public final <T extends AdapterItem> ItemDelegate<T> create(Function1<? super View, ? extends BaseViewHolder2<T>> creator, Function0<Integer> countProvider) {
         // The returned delegate calls the lambdas on each use, and its createView returns null.
         return (ItemDelegate)(new LambdaItemDelegate(creator, countProvider));
      }

      /**
       * Same as create.
       */
      public final <T extends AdapterItem> ItemDelegate<T> factory(Function1<? super View, ? extends BaseViewHolder2<T>> creator, Function0<Integer> countProvider) {
         // Delegates directly, so both names build identical delegates.
         return create(creator, countProvider);
      }
   }
}
