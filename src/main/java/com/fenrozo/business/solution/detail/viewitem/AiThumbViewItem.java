/*
 * Pairs an AI solution entity with a TrackHandler as one list row, with PRESENTER_CREATOR giving
 * the layout id and an AiThumbViewHolder for it. ThumbViewItem's delegate returns the same layout
 * id. For diffing, no two rows are ever the same item, any two rows of this class have the same
 * content, and each payload is a new Object.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.data.AiSolutionEntity;
import app.solution.detail.ai.AiThumbViewHolder;

import tracking.page.TrackHandler;

public final class AiThumbViewItem extends AdapterItem {
   public static final ItemDelegate<AiThumbViewItem> PRESENTER_CREATOR = new ItemDelegate<AiThumbViewItem>() {
      @Override
      public int getCount() {
         return R.layout.jn;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<AiThumbViewItem> createViewHolder(View view) {
         return new AiThumbViewHolder(view);
      }
   };
   public final AiSolutionEntity entity;
   /**
    * Kept as given, with no null check, and handed out by both getTrackHandler and getImageLoader.
    */
   public final TrackHandler trackHandler;

   public AiThumbViewItem(AiSolutionEntity entity, TrackHandler trackHandler) {
      this.entity = entity;
      this.trackHandler = trackHandler;
   }

   @Override
   public Object getChangePayload(AdapterItem other) {
      return new Object();
   }

   @Override
   public boolean isContentSame(Object other) {
      return other instanceof AiThumbViewItem;
   }

   @Override
   public boolean isItemSame(Object other) {
      // Returns false even when other is this same instance.
      return false;
   }

   public final AiSolutionEntity getEntity() {
      return entity;
   }

   public final TrackHandler getTrackHandler() {
      return trackHandler;
   }

   /** The entity field under the name the view holder reads. */
   public final AiSolutionEntity getQuestion() {
      return this.entity;
   }

   /** The trackHandler field under the name the view holder reads. */
   public final TrackHandler getImageLoader() {
      return this.trackHandler;
   }
}
