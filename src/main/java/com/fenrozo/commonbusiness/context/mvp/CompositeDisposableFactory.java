/*
 * Builds a new CompositeDisposable on each invoke. AbsPresenter passes this shared static instance
 * to LazyKt.lazy, so each presenter still gets its own container.
 */
package com.fenrozo.commonbusiness.context.mvp;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeDisposableFactory extends Lambda implements Function0 {

  public static final CompositeDisposableFactory factory = new CompositeDisposableFactory();

  @Override
  public Object invoke() {
    return new CompositeDisposable();
  }

  public CompositeDisposableFactory() {
    super(0);
  }
}
