/*
 * Opens the share dialog for a quiz result, using the toolbar's context. The shared id is the
 * daily quiz id when it is nonzero, and the chapter practice id otherwise. For example,
 * dailyQuizId 0 and chapterPracticeId 42 share 42. The practice share params carry a fixed image
 * address. The practice channel and data providers, the params' log values, the activity and a
 * title from a string resource go to the dialog, which is shown at once.
 */
package app.practice.result;

import android.content.Context;

import app.homework.solve.R;
import app.practice.share.PracticeShareChannelProvider;
import app.practice.share.PracticeShareDataProvider;
import app.practice.share.PracticeShareParams;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import app.share2.ShareParams;
import app.util.AppUtils;

import com.fenrozo.business.practice.quiz.result.QuizResultActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.share.IShareService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareResultAction extends Lambda<Unit> implements Function0<Unit> {
    public final CommonToolBar $toolbar;
    public final QuizResultActivity $activity;

    public ShareResultAction(CommonToolBar commonToolBar, QuizResultActivity quizResultActivity) {
        super(0);
        this.$toolbar = commonToolBar;
        this.$activity = quizResultActivity;
    }

    @Override
    public final Unit invoke() {
        Context context = this.$toolbar.getContext();
        // A daily quiz id of 0 means no daily quiz, so the chapter practice id is used instead.
        ShareParams shareParams = new PracticeShareParams(this.$activity.dailyQuizId == 0L ? this.$activity.chapterPracticeId : this.$activity.dailyQuizId, "https://images.example/share/quiz-result.webp", null, 4);
        AppUtils.obtainShareDialog(ServiceRegistry.getService(IShareService.class), context, shareParams, new PracticeShareChannelProvider(), new PracticeShareDataProvider(), null, null, shareParams.shareLogParams, this.$activity, EventReporter.getString(R.string.a0y), 32, null).show();
        return Unit.INSTANCE;
    }
}
