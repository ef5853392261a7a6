/*
 * Base for list items in which, by default, any two items sort as equal, have the same content and
 * yield no change payload, so subclasses supply isItemSame.
 */
package app.feed.presenter;

import app.feed.component.BaseComponent;

public abstract class AdapterItem extends BaseComponent<Object> implements Comparable<AdapterItem> {
   public int compareTo(AdapterItem other) {
      return 0;
   }

   public Object getChangePayload(AdapterItem other) {
      return null;
   }

   public boolean isContentSame(Object other) {
      return true;
   }

   public abstract boolean isItemSame(Object other);
}
