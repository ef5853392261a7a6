/*
 * Three shared one-argument functions that ignore their argument and return a value used at
 * launch. deepLinkCheck returns checkAndShowDeferredDeepLink called on
 * f.b.p.a.b.c(IGrowthService.class). appNameLookup returns TraceState.checkTutor. guideShownCheck
 * reads the home page submit guide flag.
 */
package unnamed;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.ui.trace.TraceState;

import com.fenrozo.commonbusiness.service.growth.IGrowthService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaunchStateFunction extends Lambda implements Function1 {
    public static final LaunchStateFunction deepLinkCheck;
    public static final LaunchStateFunction appNameLookup;
    public static final LaunchStateFunction guideShownCheck;
    public final int kind;

    static {
        deepLinkCheck = new LaunchStateFunction(0);
        appNameLookup = new LaunchStateFunction(1);
        guideShownCheck = new LaunchStateFunction(2);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return f.b.p.a.b.c(IGrowthService.class).checkAndShowDeferredDeepLink();
            case 1:
                return TraceState.checkTutor;
            case 2:
                // True while the submit guide on the home page has not been shown yet.
                return true ^ KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getBoolean("home_page_submit_guide_shown", false);
            default:
                throw null;
        }
    }

    public LaunchStateFunction(int i) {
        super(1);
        this.kind = i;
    }
}
