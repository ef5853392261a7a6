/*
 * Holds a presenter's view, a keyed object cache and a lazily created disposable container, and
 * tears them all down in destroy. getOrPut keeps the first value stored for a key. destroy closes
 * every cached Closeable, clears the cache, drops the current view and clears the disposables.
 * onCreate resets the destroyed flag, so the presenter can be used again.
 */
package com.fenrozo.commonbusiness.context.mvp;

import androidx.lifecycle.LifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Closeable;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.base.ui.mvp.ViewMarker;
import app.args.PageArguments;

public abstract class AbsPresenter<V extends ViewMarker> implements LifecycleObserver {

  public final V initialView;

  public V currentView;

  public boolean destroyed;

  public final V getView() {
    return currentView;
  }

  public final V getInitialView() {
    return initialView;
  }

  public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

  /**
   * Only Closeable values are closed, and any throwable from close is swallowed so that cleanup of
   * the other values goes on.
   */
  public final void closeQuietly(Object obj) {
    if (obj instanceof Closeable) {
      try {
        ((Closeable) obj).close();
      } catch (Throwable ignore) {
      }
    }
  }

  public final Object getCached(String key) {
    synchronized(cache) {
      return cache.get(key);
    }
  }

  // once destroyed, values are closed and not kept
  public final Object getOrPut(String key, Object value) {
    Object or = null;
    synchronized(cache) {
      or = cache.get(key);
      if (or == null) {
        cache.put(key, value);
      }
    }
    // If the key was free, the value passed in is returned; otherwise the one stored earlier wins.
    // For example, getOrPut("a", x) followed by getOrPut("a", y) returns x both times.
    or = or == null ? value : or;
    if (destroyed) {
      closeQuietly(or);
      cache.remove(key);
    }
    return or;
  }

  public final Lazy compositeDisposable = LazyKt.lazy(CompositeDisposableFactory.factory);

  public final CompositeDisposable getCompositeDisposable() {
    return (CompositeDisposable) compositeDisposable.getValue();
  }

  public final Disposable addDisposable(Disposable disposable) {
    getCompositeDisposable().add(disposable);
    return disposable;
  }

  public AbsPresenter(V initialView) {
    this.initialView = initialView;
    this.currentView = this.initialView;
  }

  public void onCreate(PageArguments arguments) {
    destroyed = false;
  }

  public void onStart() {

  }

  public void onPause() {

  }

  public void destroy() {
    destroyed = true;
    synchronized(cache) {
      for (Object value : cache.values()) {
        closeQuietly(value);
      }

      cache.clear();
    }
    currentView = null;
    getCompositeDisposable().clear();
  }

}
