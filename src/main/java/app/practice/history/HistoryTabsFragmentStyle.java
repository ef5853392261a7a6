/*
 * Supplies the drawable resource that PracticeHistoryTabsFragment returns from getBindingConfig,
 * the same one HistoryFragmentStyle gives.
 */
package app.practice.history;

import loadstatus.config.DrawableProvider;
import app.homework.solve.R;

public final class HistoryTabsFragmentStyle extends DrawableProvider {
    @Override
    public int getDrawableRes() {
        return R.drawable.st;
    }
}
