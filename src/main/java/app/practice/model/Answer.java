package app.practice.model;

/**
 * One answer given to a practice item: the item it belongs to, the answer slot within the item
 * and the answer's text (the chosen option's key, or the typed answer).
 */
public final class Answer {
   public final long itemId;
   public final long answerId;
   public final String answer;

   public Answer(long itemId, long answerId, String answer) {
      this.itemId = itemId;
      this.answerId = answerId;
      this.answer = answer;
   }
}
