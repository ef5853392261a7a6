package app.practice.loading;

import c1.a.f1;

import i2.p.s;
import i2.p.z;

import k2.a.t.a;

public class PracticeViewModel extends z {

  public final s<QuizLoadingState> loadingState = new s<>();

  public f1 job;

  public final void setJob(f1 job) {
    this.job = job;
  }

  /**
   * Does nothing when no job is set; the job stays referenced after it is cancelled.
   */
  public final void cancelJob() {
    f1 currentJob = this.job;
    if (currentJob != null) {
      a.a(currentJob, null, 1, null);
    }
  }

  public final f1 getJob() {
    return this.job;
  }

  /**
   * Both getters return the same holder.
   */
  public final s<QuizLoadingState> getLoadingStateData() {
    return this.loadingState;
  }

  public final s<QuizLoadingState> getLoadingState() {
    return this.loadingState;
  }
}
