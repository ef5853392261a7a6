package app.chapter.video.viewmodel;

import app.base.page.DisposableViewModel;

import i2.p.s;

public class ObdaLiaViewModel extends DisposableViewModel {
    public final s<LoadingState> loadingState = new s<>();

    /**
     * Both getters return the same loadingState instance, so callers share one holder.
     */
    public final s<LoadingState> getLoadingStates() {
        return this.loadingState;
    }

    public final s<LoadingState> getLoadingStatesMutable() {
        return this.loadingState;
    }
}
