/*
 * Adapter that owns a mutable item list and replaces it through updateList. That method first
 * snapshots the old items, then refills the list, and then either redraws everything or diffs old
 * against new. Those steps must come in that order, so the diff sees the old contents.
 */
package app.feed.presenter;

import app.feed.diff.EntryDiffCallback;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.AdapterListUpdateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class MutableListAdapter extends BaseItemAdapter {
   public List<AdapterItem> items;

   public MutableListAdapter() {
      // Passes mask 1, so the bindings become an empty map rather than null.
      this((Map)null, 1);
   }

   public MutableListAdapter(Map<Class<?>, ? extends Object> bindings) {
      super(bindings);
      // Starts empty, so getItemCount is 0 until the first update.
      this.items = (List)(new ArrayList());
   }

   public MutableListAdapter(Map bindings, int mask) {
      // Mask bit 1 replaces the given bindings with MapsKt.emptyMap().
      this((mask & 1) != 0 ? MapsKt.emptyMap() : bindings);
   }

   /**
    * A shallow snapshot: later clears of items do not empty it, though the AdapterItem objects are
    * shared.
    */
   public final List<AdapterItem> copyItems() {
      ArrayList copy = new ArrayList();
      copy.addAll(this.items);
      return copy;
   }

   public int getItemCount() {
      return this.items.size();
   }

   public AdapterItem getItem(int position) {
      return this.items.get(position);
   }

   public final List<AdapterItem> getItems() {
      // Returns the live list, so changes made through it skip the adapter's notifications.
      return this.items;
   }

   /**
    * Defaults to a diffed update, which gives per-item animations.
    */
   public void submitList(List<? extends AdapterItem> list) {
      this.updateList(list, UpdateType.PartUpdate);
   }

   public void updateList(List<? extends AdapterItem> list, UpdateType updateType) {
      List source = list;
      // A null list is treated as empty, which clears the adapter.
      if (list == null) {
         source = new ArrayList();
      }

      List oldItems = this.copyItems();
      // Copied so later changes to the caller's list do not reach the adapter's items.
      ArrayList newItems = new ArrayList(source);
      this.items.clear();
      this.items.addAll(newItems);
      switch (updateType) {
         case FullUpdate:
            // Redraws every row with no per-item change information.
            this.notifyDataSetChanged();
            break;
         case PartUpdate:
            // The diff runs synchronously on the calling thread with move detection on, and
            // AdapterListUpdateCallback turns the result into item insert, remove, move and change
            // notifications on this adapter.
            DiffUtil.calculateDiff(new EntryDiffCallback(newItems, oldItems), true).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
            break;
         default:
            break;
      }

   }
}
