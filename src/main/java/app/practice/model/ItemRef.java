/*
 * Immutable pair of an item's numeric id and its name.
 */
package app.practice.model;

public final class ItemRef {
   public final String itemName;
   public final long itemId;

   public ItemRef(long itemId, String itemName) {
      this.itemId = itemId;
      this.itemName = itemName;
   }
}
