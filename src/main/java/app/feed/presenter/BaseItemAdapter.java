/*
 * RecyclerView adapter that gets items from an abstract getItem and view types and holders from
 * ViewHolderFactory, and forwards each bind, attach, detach and recycle step to a BaseViewHolder2.
 * Subclasses supply getItem and the count. The bindings map given to the constructor is set on
 * every holder it creates.
 */
package app.feed.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.holder.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseItemAdapter extends RecyclerView.Adapter {
   /**
    * Passed through setExtras to every holder, including the Space fallback.
    */
   public Map<Class<?>, ? extends Object> viewTypeBindings;

   public BaseItemAdapter(Map<Class<?>, ? extends Object> bindings) {
      this.viewTypeBindings = bindings;
   }

   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      ((BaseViewHolder2)holder).onDetach();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // Used when RecyclerView has partial-update payloads, and holders get them through bindItem
      // and bind.
      this.bindViewHolder((BaseViewHolder2)holder, position, payloads);
   }

   /**
    * getItem is called twice per bind, so it must return the same item both times. bindItem runs
    * first: holders that override bind read the item it sets.
    */
   public void bindViewHolder(BaseViewHolder2<AdapterItem> holder, int position, List<Object> payloads) {
      holder.bindItem(position, this.getItem(position), payloads);
      holder.bind(this.getItem(position), payloads);
   }

   @Override
   public final int getItemViewType(int position) {
      AdapterItem item = this.getItem(position);
      // The view type comes from the item at that position, so the same position can change type
      // after the items change.
      return ViewHolderFactory.INSTANCE.getViewType(item);
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      ((BaseViewHolder2)holder).onAttach();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      BaseViewHolder2 created;
      // Any exception from the factory is swallowed, and together with the null check below it
      // makes an unknown view type show an empty Space rather than crash.
      try {
         created = ViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
      } catch (Exception e) {
         created = null;
      }

      BaseViewHolder2 holder = created;
      if (created == null) {
         holder = new SpaceViewHolder(parent);
      }

      // Done after the fallback choice, so the Space holder gets the bindings as well.
      holder.setExtras(this.viewTypeBindings);
      return holder;
   }

   /**
    * The no-payload path hands null payloads to bindItem but a fresh empty list to bind, so bind
    * never sees null here.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((BaseViewHolder2)holder).bindItem(position, this.getItem(position), (List)null);
      ((BaseViewHolder2)holder).bind(this.getItem(position), new ArrayList());
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      BaseViewHolder2 viewHolder = (BaseViewHolder2)holder;
      // onRecycle runs before dispatchPendingBind, and both are called on every recycled holder.
      viewHolder.onRecycle();
      viewHolder.dispatchPendingBind();
   }

   /**
    * Subclasses must return an AdapterItem for every position below their item count.
    */
   public abstract AdapterItem getItem(int position);
}
