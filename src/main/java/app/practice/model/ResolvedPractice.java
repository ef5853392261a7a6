/*
 * Practice entry that is complete only when every referenced item has a non-null answer.
 */
package app.practice.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResolvedPractice extends PracticeBase {
   public ResolvedPractice(long id, String title, String subtitle, String detail, String cover, List<ItemRef> items, int index, String tag, Boolean enabled, String hint, Integer type) {
      super(id, title, subtitle, detail, cover, items, index, tag, enabled, hint, type, null);
   }

   @Override
   public boolean isComplete(Map<Long, Answer> answers) {
      Iterator iterator = this.items.iterator();

      // Returns false at the first item with no entry or a null answer; an empty items list
      // returns true because the loop never runs.
      while(iterator.hasNext()) {
         ItemRef item = (ItemRef)iterator.next();
         Answer answer = answers.get(item.itemId);
         if((answer != null ? answer.answer : null) == null) {
            return false;
         }
      }

      return true;
   }
}
