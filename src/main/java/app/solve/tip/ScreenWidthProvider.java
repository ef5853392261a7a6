package app.solve.tip;

import app.base.BaseApplication;
import app.common.view.ViewUtils;

import l2.v.c.k;

public final class ScreenWidthProvider extends k implements l2.v.b.a {
    public static final ScreenWidthProvider INSTANCE = new ScreenWidthProvider();

    public ScreenWidthProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Takes the width from the application context, so no activity is needed.
        return ViewUtils.getScreenWidth(BaseApplication.Companion.getContext());
    }
}
