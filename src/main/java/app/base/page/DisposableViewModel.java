/*
 * ViewModel that collects RxJava subscriptions in one CompositeDisposable and disposes them all
 * when the ViewModel is cleared, so work started for a screen does not outlive it.
 */
package app.base.page;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableViewModel extends ViewModel {
    public static final DisposableViewModel.Companion Companion = new DisposableViewModel.Companion((DefaultConstructorMarker)null);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public void onCleared() {

        // After this the composite stays disposed, and any disposable added later is disposed at
        // once instead of being kept.
        this.disposables.dispose();
    }

    public static final class Companion {
        public final String getTag() {
            return "h";
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
