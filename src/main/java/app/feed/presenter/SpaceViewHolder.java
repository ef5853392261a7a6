/*
 * Holder whose view is an empty Space built from the parent's context; binding and deferred
 * binding do nothing, so it shows nothing for any item.
 */
package app.feed.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import app.feed.holder.BaseViewHolder2;

public final class SpaceViewHolder extends BaseViewHolder2<AdapterItem> {
   public SpaceViewHolder(ViewGroup parent) {
      super(new Space(parent.getContext()));
   }

   public View getView() {
      return this.itemView;
   }

   public void onBindItem(AdapterItem item) {
   }

   public void onDeferredBind() {
   }
}
