/*
 * Holds a practice session's progress as LiveData: the current question index, correct and wrong
 * counts, and per-question answer results.
 */
package app.feed.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public final class PracticeStateViewModel extends ViewModel {

  /**
   * Has no initial value, so observers see nothing and getValue returns null until an index is
   * set.
   */
  public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();

  public final MutableLiveData<Integer> correctCount = new MutableLiveData<>(0);

  public final MutableLiveData<Integer> wrongCount = new MutableLiveData<>(0);

  /**
   * Changing the HashMap in place does not notify observers; the map must be set or posted again.
   */
  public final MutableLiveData<HashMap<Integer, Boolean>> answerStates = new MutableLiveData<>(new HashMap());

  public final MutableLiveData<Integer> getCurrentIndex() {
    return this.currentIndex;
  }

  public final MutableLiveData<Integer> getCorrectCount() {
    return this.correctCount;
  }

  public final MutableLiveData<Integer> getWrongCount() {
    return this.wrongCount;
  }

  public final MutableLiveData<HashMap<Integer, Boolean>> getAnswerStates() {
    return this.answerStates;
  }
}
