/*
 * Shared state for practice entries: id, texts, the list of ItemRef items and flags. Each subclass
 * decides through isComplete whether an answers map, keyed by item id, finishes the entry.
 */
package app.practice.model;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PracticeBase {
   public final String cover;
   /**
    * The only non-final field, so enabled can be reassigned after construction and may be null.
    */
   public Boolean enabled;
   public final String hint;
   public final long id;
   public final int index;
   public final List<ItemRef> items;
   public final String subtitle;
   public final String tag;
   public final String title;
   public final Integer type;

   public PracticeBase(long id, String title, String subtitle, String detail, String cover, List items, int index, String tag, Boolean enabled, String hint, Integer type, DefaultConstructorMarker marker) {
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      // detail is not stored
      this.cover = cover;
      this.items = items;
      this.index = index;
      this.tag = tag;
      this.enabled = enabled;
      this.hint = hint;
      this.type = type;
   }

   public final Boolean getEnabled() {
      return this.enabled;
   }

   public abstract boolean isComplete(Map<Long, Answer> answers);
}
