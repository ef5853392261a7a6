/*
 * Popup task actions that receive a Function2 result callback as their argument. Each does its
 * work and then calls the callback with the PopupTask held in callback and true. Kinds 0 and 2
 * store home_page_submit_guide_shown as true in the default_sp repo.
 * LaunchStateFunction.guideShownCheck reads that flag, so it returns false afterwards.
 */
package unnamed;

import app.popup.task.PopupTask;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.events.js.JsMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class GuideSubmitAction extends Lambda implements Function1 {
    public final int kind;
    public final Object callback;

    public GuideSubmitAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function2 onResult = (Function2) obj;
                KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
                onResult.invoke((PopupTask) this.callback, true);
                return Unit.INSTANCE;
            case 1:
                Function2 onResult2 = (Function2) obj;
                // postSticky keeps the last JsMessage on the default EventBus, so subscribers that
                // register later still receive it.
                EventBus.getDefault().postSticky(new JsMessage("pop_type_show_ad"));
                onResult2.invoke((PopupTask) this.callback, true);
                return Unit.INSTANCE;
            case 2:
                Function2 onResult3 = (Function2) obj;
                // Kind 2 makes this call before it stores the flag and calls back.
                f.b.o.r.e.a(BaseApplication.Companion.getInstance(), "//submit/main").c();
                KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("home_page_submit_guide_shown", true);
                onResult3.invoke((PopupTask) this.callback, true);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
