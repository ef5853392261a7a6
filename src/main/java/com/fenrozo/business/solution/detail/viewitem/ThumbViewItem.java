/*
 * Wraps a SolutionDetail, a caption text and an enabled flag as a list row, bound by
 * DiggThumbHolder and using the same layout id as AiThumbViewItem. For diffing, no two rows are
 * ever the same item, any two ThumbViewItem rows have the same content, and each payload is a new
 * Object. Only detail is final; text and enabled may be reassigned, and getCaption and isSelected
 * reflect the current values.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.item.data.SolutionDetail;
import app.solution.detail.ai.DiggThumbHolder;

public final class ThumbViewItem extends AdapterItem {
   public static final ItemDelegate<ThumbViewItem> PRESENTER_CREATOR = new ItemDelegate<ThumbViewItem>() {
      @Override
      public int getCount() {
         return R.layout.jn;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<ThumbViewItem> createViewHolder(View view) {
         return new DiggThumbHolder(view);
      }
   };
   /**
    * Final, and returned by both getDetail and getImage, so both names always give the same
    * object.
    */
   public final SolutionDetail detail;
   public String text;
   public boolean enabled;

   public ThumbViewItem(SolutionDetail detail, String text, boolean enabled) {
      this.detail = detail;
      this.text = text;
      this.enabled = enabled;
   }

   @Override
   public Object getChangePayload(AdapterItem other) {
      return new Object();
   }

   @Override
   public boolean isContentSame(Object other) {
      return other instanceof ThumbViewItem;
   }

   @Override
   public boolean isItemSame(Object other) {
      // No argument, not even this row itself, is reported as the same item.
      return false;
   }

   public final SolutionDetail getDetail() {
      return detail;
   }

   public final String getText() {
      return text;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   /** The detail field under the name the view holder reads. */
   public final SolutionDetail getImage() {
      return this.detail;
   }

   /** The text field under the name the view holder reads. */
   public final String getCaption() {
      return this.text;
   }

   /** The enabled field under the name the view holder reads. */
   public final boolean isSelected() {
      return this.enabled;
   }
}
