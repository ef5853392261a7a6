/*
 * Adapter whose items and count are read on every call from the channelItems list of a
 * SharePresenter passed in as an ItemMarker.
 */
package app.feed.presenter;

import app.share.channel.SharePresenter;

import com.fenrozo.business.share.channel.ShareChannelViewItem;

import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class ShareChannelAdapter extends BaseItemAdapter {
   public final ItemMarker dataSource;

   public ShareChannelAdapter(ItemMarker dataSource, Map bindings, int mask) {
      // Mask bit 2 replaces the given bindings with MapsKt.emptyMap().
      super((mask & 2) != 0 ? MapsKt.emptyMap() : bindings);
      this.dataSource = dataSource;
   }

   public int getItemCount() {
      // The data source must really be a SharePresenter, or the cast throws ClassCastException.
      return ((SharePresenter)this.dataSource).channelItems.size();
   }

   public AdapterItem getItem(int position) {
      return (ShareChannelViewItem)((SharePresenter)this.dataSource).channelItems.get(position);
   }
}
