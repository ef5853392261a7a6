/*
 * Singleton zero-argument supplier that serves as the lazy initializer for HorizontalTip's screen
 * width. It returns the application's screen width as ViewUtils reports it.
 */
package app.solve.tip;

import app.base.BaseApplication;
import app.view.effect.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenWidthProvider extends Lambda implements Function0 {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    public ScreenWidthProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance());
    }
}
