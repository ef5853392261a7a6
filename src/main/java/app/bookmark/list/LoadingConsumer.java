/*
 * Hook for loadNextPage's doOnSubscribe; it casts the Disposable and does nothing else with it.
 */
package app.bookmark.list;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingConsumer<T> implements Consumer {

  public static final LoadingConsumer INSTANCE = new LoadingConsumer<>();

  @Override public void accept(Object value) {
    Disposable disposable = (Disposable) value;
  }
}
