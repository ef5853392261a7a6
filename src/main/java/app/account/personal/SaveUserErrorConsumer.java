/*
 * Handles a failed user save request by showing the a_m toast and logging the throwable's text.
 */
package app.account.personal;

import android.widget.Toast;

import app.homework.solve.R;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.toast.ToastUtils;

import io.reactivex.functions.Consumer;

public final class SaveUserErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable th) {
        ToastUtils toastUtils = ToastUtils.instance;
        BaseApplication context = BaseApplication.Companion.getInstance();
        String string = BaseApplication.Companion.getInstance().getString(R.string.a_m);
        toastUtils.showWithDuration(context, string, Toast.LENGTH_SHORT);
        StringBuilder sb = new StringBuilder();
        sb.append("saveUserRxJava Throwable ");
        // Stays null when no throwable is passed, so the log line is still written.
        String str = null;
        if (th != null) {
            str = th.toString();
        }
        LogBuilder.logAppended(sb, str, "account-PersonalDetailFragment");
    }
}
