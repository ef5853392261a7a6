/*
 * Opens the bookmarks when a user is logged in. Otherwise it registers the activity on the default
 * EventBus, marks it as awaiting a refresh, and starts a login. The activity's pendingRefresh flag
 * is state shared across calls and stops a second registration on repeated taps.
 */
package app.practice.dailyquiz;

import com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class DailyQuizLoginAction extends Lambda implements Function0 {
    public final DailyQuizEntryActivity activity;

    public DailyQuizLoginAction(DailyQuizEntryActivity dailyQuizEntryActivity) {
        super(0);
        this.activity = dailyQuizEntryActivity;
    }

    @Override
    public final Object invoke() {
        ILoginService iLoginService = (ILoginService) ServiceRegistry.getService(ILoginService.class);
        if (iLoginService.isLogin(BaseApplication.Companion.getInstance())) {
            this.activity.openBookmarks();
        } else {
            // Subscribe the activity to the event bus only once
            if (!this.activity.pendingRefresh) {
                try {
                    // Any exception from registration is swallowed, and the flag is still set
                    // afterwards, so registration is not retried.
                    EventBus.getDefault().register(this.activity);
                } catch (Throwable unused) {
                }
                this.activity.pendingRefresh = true;
            }
            // The current time in milliseconds is passed as the string argument, so each call gets
            // a distinct value.
            iLoginService.login(BaseApplication.Companion.getInstance(), String.valueOf(System.currentTimeMillis()));
        }
        return Unit.INSTANCE;
    }
}
