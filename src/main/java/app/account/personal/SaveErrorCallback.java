/*
 * Handles a failed class save after the request's single retry. On the main thread it hides the
 * fragment's loading overlay, shows a short failure toast, reports network_fail and closes the
 * page. It then logs the throwable, or the text "null" when none was passed.
 */
package app.account.personal;

import android.widget.Toast;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.toast.ToastUtils;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Consumer;
import tracking.page.TrackEvent;

public final class SaveErrorCallback implements Consumer {

    public final PersonalSelectClassFragment fragment;

    @Override
    public void accept(Object result) {
        Throwable throwable = (Throwable) result;
        this.fragment.hideLoading();
        ToastUtils toastUtils = ToastUtils.instance;
        BaseApplication app = BaseApplication.Companion.getInstance();
        LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, toastUtils, app, Toast.LENGTH_SHORT);
        EventReporter.reportEvent(this.fragment, TrackEvent.create("network_fail"));
        this.fragment.closePage();
        Logger.d("account-PersonalSelectClassFragment", "saveUserRxJava Throwable " + (throwable != null ? throwable.toString() : null));
    }

    public SaveErrorCallback(PersonalSelectClassFragment fragment) {
        this.fragment = fragment;
    }
}
