/*
 * Practice entry with a single item and a selectable option: an OptionValue becomes an Answer
 * keyed to the first item, and the entry counts as complete once that item has a non-null answer.
 */
package app.practice.model;

import com.edu.ev.latex.android.data.Option;
import com.edu.ev.latex.android.data.OptionValue;

import java.util.List;
import java.util.Map;

public final class ChoicePractice extends PracticeBase {
   public final String label;
   public final Option option;

   public ChoicePractice(long id, String title, String subtitle, String detail, String cover, List<ItemRef> items, int index, String tag, Boolean enabled, String label, Option option, String hint, Integer type) {
      super(id, title, subtitle, detail, cover, items, index, tag, enabled, hint, type, null);
      this.label = label;
      this.option = option;
   }

   public final Answer toAnswer(OptionValue value) {
      // Only items.get(0) is used, so items must be non-empty or this throws.
      return new Answer(this.id, this.items.get(0).itemId, value.getKey());
   }

   @Override
   public boolean isComplete(Map<Long, Answer> answers) {
      Answer answer = answers.get(this.items.get(0).itemId);
      return (answer != null ? answer.answer : null) != null;
   }
}
