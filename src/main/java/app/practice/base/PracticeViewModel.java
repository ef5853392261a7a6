package app.practice.base;

import app.practice.loading.PracticeRepository;
import app.practice.model.PracticeBase;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

/**
 * One instance per host activity is shared by its practice pages. It holds at most one pending
 * feedback request.
 */
public abstract class PracticeViewModel<T> extends ViewModel {

    public abstract PracticeRepository<T> getRepository();

    public abstract PracticeBase getQuestion(int index);

    public final void submitFeedback(PracticeBase practiceBase, String feedback) {
        // Each submission replaces the stored handle, so onCleared() can dispose only the most recent
        // request.
        this.disposable = getRepository().subscribeToAnswer(practiceBase, feedback);
    }

    // Disposes the pending feedback request unless it is already disposed.
    @Override
    public void onCleared() {
        Disposable dispose = this.disposable;
        if (dispose != null) {
            if (dispose.isDisposed()) {
                dispose = null;
            }
            if (dispose != null) {
                dispose.dispose();
            }
        }
    }

    public Disposable disposable;
}
