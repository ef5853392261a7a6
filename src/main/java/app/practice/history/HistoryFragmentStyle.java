/*
 * Supplies the drawable resource that SubjectHistoryFragment returns from getBindingConfig.
 */
package app.practice.history;

import loadstatus.config.DrawableProvider;
import app.homework.solve.R;

public final class HistoryFragmentStyle extends DrawableProvider {
    @Override
    public int getDrawableRes() {
        return R.drawable.st;
    }
}
