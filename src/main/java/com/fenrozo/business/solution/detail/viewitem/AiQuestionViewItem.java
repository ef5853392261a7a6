/*
 * Holds an AI solution entity and an enabled flag as one list row, and supplies through
 * PRESENTER_CREATOR the layout id and the AiQuestionViewHolder that binds it. For diffing, no two
 * rows are ever the same item, any other row of this class has the same content, and each change
 * payload is a fresh Object.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.data.AiSolutionEntity;
import app.solution.detail.ai.AiQuestionViewHolder;

public final class AiQuestionViewItem extends AdapterItem {
   /**
    * getCount returns the layout resource id, createView returns null, and createViewHolder wraps
    * whatever view it is given in an AiQuestionViewHolder.
    */
   public static final ItemDelegate<AiQuestionViewItem> PRESENTER_CREATOR = new ItemDelegate<AiQuestionViewItem>() {
      @Override
      public int getCount() {
         return R.layout.ir;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<AiQuestionViewItem> createViewHolder(View view) {
         return new AiQuestionViewHolder(view);
      }
   };
   public final AiSolutionEntity entity;
   public final boolean enabled;

   public AiQuestionViewItem(AiSolutionEntity entity, boolean enabled) {
      this.entity = entity;
      this.enabled = enabled;
   }

   @Override
   public Object getChangePayload(AdapterItem other) {
      // A new Object is made on each call, so no two payloads are ever equal.
      return new Object();
   }

   @Override
   public boolean isContentSame(Object other) {
      return other instanceof AiQuestionViewItem;
   }

   @Override
   public boolean isItemSame(Object other) {
      return false;
   }

   public final AiSolutionEntity getEntity() {
      return entity;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   /** The entity field under the name the view holder reads. */
   public final AiSolutionEntity getQuestion() {
      return this.entity;
   }

   /** The enabled field under the name the view holder reads. */
   public final boolean getExpandable() {
      return this.enabled;
   }
}
