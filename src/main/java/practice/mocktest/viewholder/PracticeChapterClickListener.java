/*
 * Click listener for a chapter card. It checks the network through the holder's context, shows a
 * toast and stops when offline, and otherwise runs the item's own onClick callback. The listener
 * does no navigation itself, so what a tap does depends entirely on the callback the item carries.
 */
package practice.mocktest.viewholder;

import android.view.View;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.util.AppUtils;

import com.fenrozo.business.practice.generate.items.PracticeChapterViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PracticeChapterClickListener implements View.OnClickListener {
    public final PracticeChapterViewHolder holder;
    public final PracticeChapterViewItem item;

    public PracticeChapterClickListener(PracticeChapterViewHolder practiceChapterViewHolder, PracticeChapterViewItem practiceChapterViewItem) {
        this.holder = practiceChapterViewHolder;
        this.item = practiceChapterViewItem;
    }

    @Override
    public final void onClick(View it) {
        if (!AppUtils.isNetworkAvailable(this.holder.context)) {
            LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, ToastUtils.instance);
            return;
        }
        // A null callback makes the tap a no-op once the network check has passed.
        final Function0<Unit> onClick = this.item.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
