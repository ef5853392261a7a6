/*
 * Wraps one AI solution entity as a list row, with PRESENTER_CREATOR giving the layout id and an
 * AiSolutionViewHolder for it. Unlike the sibling rows, identity here is decided by comparing
 * entities, and the entity field is not final.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.data.AiSolutionEntity;
import app.solution.detail.ai.AiSolutionViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AiSolutionViewItem extends AdapterItem {
   public static final ItemDelegate<AiSolutionViewItem> PRESENTER_CREATOR = new ItemDelegate<AiSolutionViewItem>() {
      @Override
      public int getCount() {
         return R.layout.iq;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<AiSolutionViewItem> createViewHolder(View view) {
         return new AiSolutionViewHolder(view);
      }
   };
   public AiSolutionEntity entity;

   public AiSolutionViewItem() {
      // With no arguments the row has no entity, so getEntity and getSolution return null.
      this.entity = null;
   }

   // Bit 1 of the mask replaces the entity with null; the text is not stored.
   public AiSolutionViewItem(AiSolutionEntity entity, String text, int mask) {
      // With mask 1 or 3 the entity passed in is dropped and null is stored; with mask 0 or 2 it
      // is kept.
      AiSolutionEntity value = (mask & 1) != 0 ? null : entity;
      int textDefaultBit = mask & 2;
      this.entity = value;
   }

   @Override
   public boolean isItemSame(Object other) {
      // A null argument or one of another type ends at false. For another AiSolutionViewItem the
      // entities are compared with areEqual, which accepts nulls, so two rows that both have no
      // entity count as the same item.
      if (other != null) {
         if (!(other instanceof AiSolutionViewItem)) {
            other = null;
         }

         if (other != null) {
            return Intrinsics.areEqual(((AiSolutionViewItem)other).entity, this.entity);
         }
      }

      return false;
   }

   public final AiSolutionEntity getEntity() {
      return entity;
   }

   /** The entity field under the name the view holder reads. */
   public final AiSolutionEntity getSolution() {
      return this.entity;
   }
}
