/*
 * Holds a quiz's loading state as LiveData, together with an optional coroutine Job that the
 * screen can cancel.
 */
package app.practice.loading;

import kotlinx.coroutines.Job;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.CancellationException;

public class PracticeViewModel extends ViewModel {

  public final MutableLiveData<QuizLoadingState> loadingState = new MutableLiveData<>();

  public Job job;

  /**
   * Replaces any stored job without cancelling it.
   */
  public final void setJob(Job job) {
    this.job = job;
  }

  /**
   * Does nothing if no job is set. Cancels with a null cause and keeps the reference, so getJob
   * still returns the cancelled job.
   */
  public final void cancelJob() {
    Job currentJob = this.job;
    if (currentJob != null) {
      currentJob.cancel((CancellationException) null);
    }
  }

  public final Job getJob() {
    return this.job;
  }

  /**
   * Returns the same LiveData as getLoadingState.
   */
  public final MutableLiveData<QuizLoadingState> getLoadingStateData() {
    return this.loadingState;
  }

  public final MutableLiveData<QuizLoadingState> getLoadingState() {
    return this.loadingState;
  }
}
