/*
 * RxJava error handler for the board save. It hides loading, shows a toast from the application
 * context, reports a network_fail tracking event against the fragment, closes the page, and logs
 * the throwable, printing null when none is given.
 */
package app.account.personal;

import android.widget.Toast;

import com.bytedance.common.utility.Logger;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.homework.solve.R;

import io.reactivex.functions.Consumer;
import tracking.report.EventReporter;

public final class SaveBoardErrorConsumer implements Consumer<Throwable> {
    public final PersonalSelectBoardFragment fragment;

    public SaveBoardErrorConsumer(PersonalSelectBoardFragment personalSelectBoardFragment) {
        this.fragment = personalSelectBoardFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) {
        this.fragment.hideLoading();
        ToastUtils toastHelper = ToastUtils.INSTANCE;
        BaseApplication application = BaseApplication.Companion.getInstance();
        toastHelper.showWithDuration(application, application.getString(R.string.a_m), Toast.LENGTH_SHORT);
        EventReporter.report(this.fragment, tracking.page.TrackEvent.create("network_fail"));
        // closeSelf runs on every error, so the page does not stay open after a failed save.
        this.fragment.closeSelf();
        Logger.d("account-PersonalSelectBoardFragment",
                new StringBuilder().append("saveUserRxJava Throwable ").append(throwable != null ? throwable.toString() : null).toString());
    }
}
