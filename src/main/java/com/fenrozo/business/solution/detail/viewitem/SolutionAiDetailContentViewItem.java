/*
 * Carries one AI solution step, a text and an enabled flag as a list row, rendered by
 * SolutionStepViewHolder from the layout id in PRESENTER_CREATOR. Both diff checks return false
 * for every argument, so no two rows are ever matched as the same item or as having the same
 * content. The presenter field is the only mutable state. It is null until setPresenter is called
 * and is read back by getPresenter.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.data.AiSolutionStepEntity;
import app.solution.detail.ai.SolutionStepViewHolder;

public final class SolutionAiDetailContentViewItem extends AdapterItem {
   public static final ItemDelegate<SolutionAiDetailContentViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionAiDetailContentViewItem>() {
      @Override
      public int getCount() {
         return R.layout.ip;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<SolutionAiDetailContentViewItem> createViewHolder(View view) {
         return new SolutionStepViewHolder(view);
      }
   };
   /**
    * The constructor does not set this field. Whoever calls setPresenter owns the reference, and a
    * later call overwrites it.
    */
   public SolutionStepViewHolder presenter;
   public final AiSolutionStepEntity stepEntity;
   public final boolean enabled;
   public final String text;

   public SolutionAiDetailContentViewItem(int index, AiSolutionStepEntity stepEntity, boolean enabled, String text) {
      this.stepEntity = stepEntity;
      this.enabled = enabled;
      this.text = text;
   }

   /**
    * Can be called any number of times; passing null clears the stored holder.
    */
   public final void setPresenter(SolutionStepViewHolder presenter) {
      this.presenter = presenter;
   }

   @Override
   public boolean isContentSame(Object other) {
      return false;
   }

   @Override
   public boolean isItemSame(Object other) {
      return false;
   }

   public final SolutionStepViewHolder getPresenter() {
      return presenter;
   }

   public final String getText() {
      return text;
   }

   public final AiSolutionStepEntity getStepEntity() {
      return stepEntity;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   /** The stepEntity field under the name the view holder reads. */
   public final AiSolutionStepEntity getContent() {
      return this.stepEntity;
   }

   /** The text field under the name the view holder reads. */
   public final String getTitle() {
      return this.text;
   }

   /** The enabled field under the name the view holder reads. */
   public final boolean isCollapsible() {
      return this.enabled;
   }
}
