/*
 * Groups practice entries under a section id with an opaque payload and a mutable position; one
 * constructor defaults position to 0 and another resets it by a mask bit.
 */
package app.practice.model;

import java.util.List;

public class Section {
   public final long sectionId;
   public final List<PracticeBase> items;
   public int position;
   public final Object payload;

   public Section(Object payload, long sectionId, List<? extends PracticeBase> items, int position) {
      this.payload = payload;
      this.sectionId = sectionId;
      this.items = (List<PracticeBase>)items;
      this.position = position;
   }

   /** A section at position 0. */
   public Section(Object payload, long sectionId, List<? extends PracticeBase> items) {
      this(payload, sectionId, items, 0);
   }

   // Bit 8 of defaultsMask resets position to 0
   public Section(Object payload, long sectionId, List items, int position, int defaultsMask) {
      // Example: position 5 with mask 8 becomes 0, and with mask 0 it stays 5; other bits are
      // ignored.
      int resolvedPosition = (defaultsMask & 8) != 0 ? 0 : position;
      this.payload = payload;
      this.sectionId = sectionId;
      this.items = items;
      this.position = resolvedPosition;
   }
}
