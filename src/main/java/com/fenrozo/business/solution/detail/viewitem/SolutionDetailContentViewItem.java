/*
 * Holds a SolutionDetail, a text and a time as a list row, shown by SolutionResultHolder from the
 * layout id in PRESENTER_CREATOR. All three values are final and set once in the constructor.
 * isItemSame returns true for every argument, including null and rows of other types.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.item.data.SolutionDetail;
import app.solution.detail.ai.SolutionResultHolder;

public final class SolutionDetailContentViewItem extends AdapterItem {
   public static final ItemDelegate<SolutionDetailContentViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionDetailContentViewItem>() {
      @Override
      public int getCount() {
         return R.layout.j1;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<SolutionDetailContentViewItem> createViewHolder(View view) {
         return new SolutionResultHolder(view);
      }
   };
   public final SolutionDetail detail;
   public final String text;
   /**
    * A primitive long, so it is never null. getTime returns it unchanged and getTimestamp boxes
    * it.
    */
   public final long time;

   public SolutionDetailContentViewItem(SolutionDetail detail, String text, long time) {
      this.detail = detail;
      this.text = text;
      this.time = time;
   }

   @Override
   public boolean isItemSame(Object other) {
      return true;
   }

   public final String getText() {
      return text;
   }

   public final long getTime() {
      return time;
   }

   public final SolutionDetail getDetail() {
      return detail;
   }

   /** The time field, boxed, under the name the view holder reads. */
   public final Long getTimestamp() {
      // Autoboxing wraps the long in a Long on each call, so the result is never null.
      return this.time;
   }
}
