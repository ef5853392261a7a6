package app.base.page;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.reactive.disposables.DisposableBag;
import lib.reactive.disposables.DisposableHandle;

/**
 * ViewModel that owns disposables and disposes all of them when it is cleared.
 */
public class DisposableViewModel extends ViewModel {
    public static final DisposableViewModel.Companion Companion = new DisposableViewModel.Companion((DefaultConstructorMarker)null);
    public final DisposableBag disposables = new DisposableBag();

    /**
     * Handles added here are all disposed together in onCleared.
     */
    public final void addDisposable(DisposableHandle disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public void onCleared() {

        this.disposables.disposeAll();
    }

    public static final class Companion {
        public final String getTag() {
            return "h";
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
