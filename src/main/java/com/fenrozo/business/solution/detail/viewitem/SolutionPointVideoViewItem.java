/*
 * Holds an enabled flag, a text, an item video, a no-argument action and a Boolean callback as a
 * list row, bound by PointVideoHolder from the layout id in PRESENTER_CREATOR. Its diff rules
 * match SolutionNewPointVideoViewItem: any two rows of this class are the same item with the same
 * content, and each change payload is a new Object. All five fields are public and mutable, so the
 * getters and the aliases below read whatever was last assigned.
 */
package com.fenrozo.business.solution.detail.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.model_item.proto.Model_Item$ItemVideo;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.solution.detail.ai.PointVideoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SolutionPointVideoViewItem extends AdapterItem {
   public static final ItemDelegate<SolutionPointVideoViewItem> PRESENTER_CREATOR = new ItemDelegate<SolutionPointVideoViewItem>() {
      @Override
      public int getCount() {
         return R.layout.js;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }

      @Override
      public BaseViewHolder2<SolutionPointVideoViewItem> createViewHolder(View view) {
         return new PointVideoHolder(view);
      }
   };
   public boolean enabled;
   public String text;
   /**
    * Stored as passed. Only getVideo returns it, and no alias exposes it under another name.
    */
   public Model_Item$ItemVideo video;
   public Function0<Unit> action;
   public Function1<? super Boolean, Unit> resultCallback;

   public SolutionPointVideoViewItem(boolean enabled, String text, Model_Item$ItemVideo video, Function0<Unit> action, Function1<? super Boolean, Unit> resultCallback) {
      this.enabled = enabled;
      this.text = text;
      this.video = video;
      this.action = action;
      this.resultCallback = resultCallback;
   }

   @Override
   public Object getChangePayload(AdapterItem other) {
      return new Object();
   }

   @Override
   public boolean isContentSame(Object other) {
      return other instanceof SolutionPointVideoViewItem;
   }

   @Override
   public boolean isItemSame(Object other) {
      // instanceof is false for null, so apart from rows of other types, a null argument is the
      // only case that returns false.
      return other instanceof SolutionPointVideoViewItem;
   }

   public final Function0<Unit> getAction() {
      return action;
   }

   public final Function1<Boolean, Unit> getResultCallback() {
      // The cast narrows ? super Boolean to Boolean for callers without copying the function.
      return (Function1<Boolean, Unit>) resultCallback;
   }

   public final String getText() {
      return text;
   }

   public final Model_Item$ItemVideo getVideo() {
      return video;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   /** The text field under the name the view holder reads. */
   public final String getTitle() {
      return this.text;
   }

   /** The enabled field under the name the view holder reads. */
   public final boolean isAutoPlay() {
      return this.enabled;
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
