/*
 * Click handler for a daily quiz card, holding the bound view holder for its context and the item
 * whose quiz data is read at click time.
 */
package unnamed;

import android.view.View;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.service.practice.IPracticeService;
import app.util.AppUtils;
import app.base.BaseApplication;

/**
 * Opens the daily quiz in online practice when the network is available. Otherwise it
 * shows the a_m toast.
 */
public final class DailyQuizPracticeClickListener implements View.OnClickListener {
    public final DailyQuizPracticeViewHolder holder;
    public final DailyQuizPracticeViewItem item;

    public DailyQuizPracticeClickListener(DailyQuizPracticeViewHolder dailyQuizViewHolder, DailyQuizPracticeViewItem dailyQuizPracticeViewItem) {
        this.holder = dailyQuizViewHolder;
        this.item = dailyQuizPracticeViewItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(this.holder.context)) {
            // Passes the quiz grade and the boxed dailyQuizId; the seventh argument is 1 when
            // correctRatio is negative and 2 otherwise, so a ratio of 85 gives 2 and a ratio of -1
            // gives 1.
            f.b.p.a.b.c(IPracticeService.class).openOnlinePractice(this.holder.context, 0, this.item.getQuizItem().grade, 0, 0, 0L, this.item.getQuizItem().correctRatio < 0 ? 1 : 2, Long.valueOf(this.item.getQuizItem().dailyQuizId), null);
        } else {
            app.toast.ToastUtils.instance.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.a_m));
        }
    }
}
