/*
 * Mirrors the size of each new selection set into the view model's getCorrectCount LiveData,
 * skipping when that LiveData is null.
 */
package app.home.recent2;

import java.util.HashSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class SelectedCountObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    @Override
    public void onChanged(Object o) {
        HashSet set = (HashSet) o;
        MutableLiveData<Integer> selectedCount = this.fragment.getRecentViewModel().getCorrectCount();
        if (selectedCount != null) {
            // setValue fits here because LiveData observers are called on the main thread.
            selectedCount.setValue(Integer.valueOf(set.size()));
        }
    }

    public SelectedCountObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
