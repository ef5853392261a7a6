/*
 * An observer that finishes its MarkedPracticeExplanationActivity on any change; the new value is
 * ignored.
 */
package app.practice.marked.explanation;

import com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity;

import androidx.lifecycle.Observer;

public final class ActivityFinishObserver<T> implements Observer {
  public final MarkedPracticeExplanationActivity activity;

  public ActivityFinishObserver(MarkedPracticeExplanationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object p1) {
    this.activity.finish();
  }
}
