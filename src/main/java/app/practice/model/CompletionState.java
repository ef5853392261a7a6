/*
 * Wraps a per-id completion map and derives allCompleted once, at construction.
 */
package app.practice.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompletionState {
   public final boolean allCompleted;
   public final Map<Long, Boolean> completions;

   public CompletionState(Map<Long, Boolean> completions) {
      this.completions = completions;

      LinkedHashMap incomplete = new LinkedHashMap();
      for(Map.Entry entry : this.completions.entrySet()) {
         // Unboxing means a null value in the map throws here; an empty map gives allCompleted
         // true.
         if(!(Boolean)entry.getValue()) {
            incomplete.put(entry.getKey(), entry.getValue());
         }
      }

      this.allCompleted = incomplete.isEmpty();
   }
}
