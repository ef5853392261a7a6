/*
 * Drawable provider that always supplies the same fixed drawable resource.
 */
package app.home.recent2;

import app.homework.solve.R;

import loadstatus.config.DrawableProvider;

public final class EmptyIconProvider extends DrawableProvider {
    @Override
    public int getDrawableRes() {
        return R.drawable.so;
    }
}
