/*
 * Holds a single loading-state LiveData, and both getters return that same instance, so a value
 * set through either reaches observers obtained from the other.
 */
package app.chapter.video.viewmodel;

import app.base.page.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

public class ObdaLiaViewModel extends DisposableViewModel {
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();

    public final MutableLiveData<LoadingState> getLoadingStates() {
        return this.loadingState;
    }

    public final MutableLiveData<LoadingState> getLoadingStatesMutable() {
        return this.loadingState;
    }
}
