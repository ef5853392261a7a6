/*
 * Observer that zeroes the fragment view model's correct-count LiveData whenever the observed
 * source emits, and ignores the emitted value.
 */
package app.home.recent2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class BadgeResetObserver<T> implements Observer {
    public final RecentTabFragment fragment;

    public BadgeResetObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }

    @Override
    public void onChanged(Object value) {
        MutableLiveData<Integer> badgeCount = this.fragment.getRecentViewModel().getCorrectCount();
        // If the getter returns null, nothing is reset.
        if (badgeCount != null) {
            badgeCount.setValue(Integer.valueOf(0));
        }
    }
}
