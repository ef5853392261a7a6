/*
 * Reports the tab as shown whenever its observed value changes, using the tag of the fragment the
 * view model currently publishes.
 */
package app.bookmark.tab;

import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class TitleObserver<T> implements Observer {
    public final BookmarkTabFragment tabFragment;

    @Override
    public void onChanged(Object var1) {
        String tabName = "";

        Pair viewLayoutPair = (Pair) this.tabFragment.getViewModel().getFragmentData().getValue();
        if (viewLayoutPair != null) {
            String transientTitle = (String) viewLayoutPair.getSecond();
            // Falls back to an empty name when no fragment has been published or its tag is null.
            tabName = transientTitle != null ? transientTitle : "";
        }

        this.tabFragment.reportTabShow(tabName);
    }

    public TitleObserver(BookmarkTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }
}
