/*
 * Extends the base presenter with a coroutine Job and a lazily created PresenterScope bound to
 * this presenter. It is also a lifecycle observer, so the ON_DESTROY event cancels the job; the
 * ON_RESUME and ON_STOP hooks are left empty for subclasses.
 */
package com.fenrozo.commonbusiness.context.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlinx.coroutines.Job;

import kotlin.LazyKt;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import app.base.ui.mvp.PresenterScope;
import app.base.ui.mvp.ViewMarker;

public abstract class AbsMvpPresenter<V extends ViewMarker>
    extends AbsPresenter<V>  {

  /**
   * Created with a null parent, so cancelling it affects only this job and its children, not any
   * outer job.
   */
  public final Job job = JobKt.Job(null);

  // created on first use, bound to this presenter
  public final Lazy mvpScope;

  public final Job getJob() {
    return job;
  }

  public final CoroutineScope getMvpScope() {
    return (CoroutineScope) mvpScope.getValue();
  }

  public AbsMvpPresenter(V initialView) {
    super(initialView);
    // A local factory is handed to lazy, so the scope is built only on the first getMvpScope call,
    // after the superclass constructor has already run.
    final class MvpScopeFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        return new PresenterScope(AbsMvpPresenter.this);
      }

      public MvpScopeFactory() {
        super(0);
      }
    }
    mvpScope = LazyKt.lazy(new MvpScopeFactory());
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    job.cancel((CancellationException) null);
  }

}
