/*
 * Opens an online practice session for the daily quiz when its card is tapped, passing the
 * holder's context, the item's grade and the quiz id.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import com.welsato.h.learning_in.proto.PB_Learning_In$DailyQuizModule;
import com.fenrozo.business.learn.maintab.viewitem.DailyQuizModuleViewItem;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;

import app.service.registry.ServiceRegistry;

public final class DailyQuizClickListener implements View.OnClickListener {
    public final DailyQuizHolder holder;
    public final DailyQuizModuleViewItem item;
    public final PB_Learning_In$DailyQuizModule quiz;

    public DailyQuizClickListener(PB_Learning_In$DailyQuizModule quiz, DailyQuizHolder holder, DailyQuizModuleViewItem item) {
        this.quiz = quiz;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int practiceType;
        // A negative correctRatio selects practice type 1, anything else type 2: -1 gives 1, while
        // 0 or 85 give 2.
        if (this.quiz.correctRatio < 0) {
            practiceType = 1;
        } else {
            practiceType = 2;
        }
        ServiceRegistry.getService(IPracticeService.class).openOnlinePractice(this.holder.context, 0, this.item.getGrade(), 0, 0, 0L, practiceType, Long.valueOf(this.quiz.dailyQuizId), null);
    }
}
