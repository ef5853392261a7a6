/*
 * Builds a BaseMasterVideoItem row from a PB_Learning_In$GetMasterVideoDetailResp passed to the
 * superclass. It adds a position, a count, a TrackHandler and a Boolean callback, and binds the
 * row with ConceptQuizViewHolder from the layout id in PRESENTER_CREATOR. All added fields are
 * final and set once, and isItemSame returns false for every argument.
 */
package com.fenrozo.business.solution.masterclass;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.ItemDelegate;
import app.masterclass.view.BaseMasterVideoItem;
import app.masterclass.view.ConceptQuizViewHolder;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConceptQuizModuleViewItem extends BaseMasterVideoItem {
   public static final ItemDelegate<ConceptQuizModuleViewItem> PRESENTER_CREATOR = new ItemDelegate<ConceptQuizModuleViewItem>() {
      @Override
      public BaseViewHolder2 createViewHolder(View view) {
         return new ConceptQuizViewHolder(view);
      }

      @Override
      public int getCount() {
         return R.layout.iy;
      }

      @Override
      public View createView(ViewGroup parent) {
         return null;
      }
   };
   public final int position;
   public final Function1<Boolean, Unit> resultCallback;
   public final int count;
   public final TrackHandler trackHandler;

   public ConceptQuizModuleViewItem(PB_Learning_In$GetMasterVideoDetailResp resp, int position, TrackHandler trackHandler, int count, Function1<? super Boolean, Unit> resultCallback) {
      super(resp);
      this.position = position;
      // The cast narrows Function1<? super Boolean, Unit> to Function1<Boolean, Unit>, so the
      // field and getResultCallback share one type. The same function object is stored.
      this.resultCallback = (Function1<Boolean, Unit>)resultCallback;
      this.count = count;
      this.trackHandler = trackHandler;
   }

   @Override
   public boolean isItemSame(Object other) {
      return false;
   }

   public final int getPosition() {
      return position;
   }

   public final Function1<Boolean, Unit> getResultCallback() {
      return resultCallback;
   }

   /**
    * Returns the count field. This is an instance method of the row, separate from the delegate's
    * getCount, which returns the layout id.
    */
   public final int getCount() {
      return count;
   }

   public final TrackHandler getTrackHandler() {
      return trackHandler;
   }
}
