/*
 * Supplies the drawable resource for the fragment's status controller, which installs an instance
 * in onActivityCreated.
 */
package app.learn.history;

import app.homework.solve.R;

import loadstatus.config.DrawableProvider;

public final class PlaceholderDrawableProvider extends DrawableProvider {
    @Override
    public int getDrawableId() {
        return R.drawable.so;
    }
}
