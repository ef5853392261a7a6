/*
 * Holds a text, a no-argument action and a Boolean callback as a list row, bound by
 * NewPointVideoHolder from the layout id in PRESENTER_CREATOR. Any two rows of this class count as
 * the same item with the same content, so their fields play no part in diffing, and
 * getChangePayload answers with a fresh Object each time. The three fields are public and not
 * final, so the getters return whatever was last assigned.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.detail.ai.NewPointVideoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SolutionNewPointVideoViewItem extends AdapterItem {
   public static final ItemDelegate<SolutionNewPointVideoViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionNewPointVideoViewItem>() {
      @Override
      public int getCount() {
         return R.layout.jh;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<SolutionNewPointVideoViewItem> createViewHolder(View view) {
         return new NewPointVideoHolder(view);
      }
   };
   public String text;
   public Function0<Unit> action;
   /**
    * Declared with ? super Boolean so that a callback taking Boolean or any supertype of it can be
    * stored. getOnCheckedChange returns it with that same type.
    */
   public Function1<? super Boolean, Unit> resultCallback;

   public SolutionNewPointVideoViewItem(String text, Function0<Unit> action, Function1<? super Boolean, Unit> resultCallback) {
      this.text = text;
      this.action = action;
      this.resultCallback = resultCallback;
   }

   @Override
   public Object getChangePayload(AdapterItem other) {
      return new Object();
   }

   @Override
   public boolean isContentSame(Object other) {
      return other instanceof SolutionNewPointVideoViewItem;
   }

   @Override
   public boolean isItemSame(Object other) {
      return other instanceof SolutionNewPointVideoViewItem;
   }

   public final Function0<Unit> getAction() {
      return action;
   }

   public final Function1<Boolean, Unit> getResultCallback() {
      // The unchecked cast only changes the generic type callers see; the same function object is
      // returned.
      return (Function1<Boolean, Unit>) resultCallback;
   }

   public final String getText() {
      return text;
   }

   /** The text field under the name the view holder reads. */
   public final String getTitle() {
      return this.text;
   }

   /** The action field under the name the view holder reads. */
   public final Function0<Unit> getOnClick() {
      return this.action;
   }

   /** The resultCallback field under the name the view holder reads. */
   public final Function1<? super Boolean, Unit> getOnCheckedChange() {
      return this.resultCallback;
   }
}
