package app.home.recent2;

import java.util.HashSet;

/**
 * Publishes the size of the selected set as the selected count. Nothing is published when the view
 * model has no count holder.
 */
public final class SelectedCountObserver<T> implements i2.p.t {
    public final RecentTabFragment fragment;

    @Override
    public void a(Object o) {
        HashSet set = (HashSet) o;
        i2.p.s<Integer> selectedCount = this.fragment.getRecentViewModel3().getSelectedCount();
        if (selectedCount != null) {
            selectedCount.b(Integer.valueOf(set.size()));
        }
    }

    public SelectedCountObserver(RecentTabFragment recentTabFragment) {
        this.fragment = recentTabFragment;
    }
}
