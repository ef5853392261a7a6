/*
 * Handles a tap on a practice entry: with no network it shows a toast and skips the action,
 * otherwise it invokes the item's click action if there is one.
 */
package app.practice.entry;

import android.view.View;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.util.AppUtils;

import com.fenrozo.business.practice.entry.PracticeEntryViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the entry's click action, or shows a toast when the network is unavailable.
 */
public final class SubjectClickListener implements View.OnClickListener {
    public final PracticeEntryViewHolder host;

    public final PracticeEntryViewItem item;

    @Override
    public final void onClick(View v) {
        // Connectivity is checked on each tap using the holder's context, not once at bind time.
        if (!AppUtils.isNetworkAvailable(host.context)) {
            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.instance);
        } else {
            Function0<Unit> clickAction = item.getClickAction();

            // An item without an action makes an online tap do nothing.
            if (clickAction != null)  {
                clickAction.invoke();
            }

        }
    }

    public SubjectClickListener(PracticeEntryViewHolder host, PracticeEntryViewItem item) {
        this.host = host;
        this.item = item;
    }
}
