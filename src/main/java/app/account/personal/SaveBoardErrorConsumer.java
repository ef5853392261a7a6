package app.account.personal;

import app.base.BaseApplication;
import app.common.toast.ToastHelper;
import app.homework.solve.R;

import io.reactivex.functions.Consumer;

/**
 * A thrown save error is handled like a rejected reply: hide loading, toast, send "network_fail",
 * close. The stored board stays unchanged.
 */
public final class SaveBoardErrorConsumer implements Consumer<Throwable> {
    public final PersonalSelectBoardFragment fragment;

    public SaveBoardErrorConsumer(PersonalSelectBoardFragment personalSelectBoardFragment) {
        this.fragment = personalSelectBoardFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        this.fragment.hideLoading();
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        BaseApplication application = BaseApplication.Companion.getInstance();
        f.d.b.a.a.a(BaseApplication.Companion, R.string.a_m, toastHelper, application, 0);
        f.g.y0.h.j.a(this.fragment, f.l.a.b.a.a("network_fail"));
        this.fragment.closeSelf();
        // The throwable is logged after closing, and a null throwable logs as null.
        f.d.b.a.a.b(new StringBuilder().append("saveUserRxJava Throwable "), throwable != null ? throwable.toString() : null,
                "account-PersonalSelectBoardFragment");
    }
}
