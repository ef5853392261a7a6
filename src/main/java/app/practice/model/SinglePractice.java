/*
 * Practice entry with a label and an option over a single item, complete once the first item's
 * answer is non-null.
 */
package app.practice.model;

import com.edu.ev.latex.android.data.Option;

import java.util.List;
import java.util.Map;

public final class SinglePractice extends PracticeBase {
   public final String label;
   public final Option option;

   public SinglePractice(long id, String title, String subtitle, String detail, String cover, List<ItemRef> items, int index, String tag, Boolean enabled, String label, Option option, String hint, Integer type) {
      super(id, title, subtitle, detail, cover, items, index, tag, enabled, hint, type, null);
      this.label = label;
      this.option = option;
   }

   @Override
   public boolean isComplete(Map<Long, Answer> answers) {
      // Reads only items.get(0), so an empty items list throws, and any extra items are not
      // checked.
      Answer answer = answers.get(this.items.get(0).itemId);
      return (answer != null ? answer.answer : null) != null;
   }
}
