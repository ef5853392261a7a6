package app.feed.viewmodel;

import i2.p.s;
import i2.p.z;

import java.util.HashMap;

public final class PracticeStateViewModel extends z {

  /**
   * Starts with no value, unlike the two counters, which start at 0, and the answer map, which
   * starts empty.
   */
  public final s<Integer> currentIndex = new s<>();

  public final s<Integer> correctCount = new s<>(0);

  public final s<Integer> wrongCount = new s<>(0);

  public final s<HashMap<Integer, Boolean>> answerStates = new s<>(new HashMap());

  public final s<Integer> getCurrentIndex() {
    return this.currentIndex;
  }

  public final s<Integer> getCorrectCount() {
    return this.correctCount;
  }

  public final s<Integer> getWrongCount() {
    return this.wrongCount;
  }

  public final s<HashMap<Integer, Boolean>> getAnswerStates() {
    return this.answerStates;
  }
}
