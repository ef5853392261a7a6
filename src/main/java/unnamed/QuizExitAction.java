/*
 * Zero-argument callback on a QuizTestingActivity that marks a leave dialog as showing and then
 * opens one of three dialogs.
 */
package unnamed;

import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.fenrozo.commonbusiness.service.home.IHomeService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.cache.KevaRepoManager;
import app.base.BaseApplication;

public final class QuizExitAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object activity;

    public QuizExitAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both kinds set isLeaveDialogShowing to true before opening any dialog.
        if (this.kind == 0) {
            ((QuizTestingActivity) this.activity).isLeaveDialogShowing = true;
            // The leave dialog opens only while quiz_exit_has_shown in the default_sp repo is
            // false and getCurrentIsJoin returns true; in every other case the confirm dialog
            // opens.
            if (!KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getBoolean("quiz_exit_has_shown", false) && f.b.p.a.b.c(IHomeService.class).getCurrentIsJoin()) {
                ((QuizTestingActivity) this.activity).showLeaveDialog();
                // Stored after the dialog is shown, so later calls take the confirm path.
                KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeBoolean("quiz_exit_has_shown", true);
            } else {
                ((QuizTestingActivity) this.activity).showLeaveConfirmDialog();
            }
            return Unit.INSTANCE;
        } else if (this.kind == 1) {
            ((QuizTestingActivity) this.activity).isLeaveDialogShowing = true;
            ((QuizTestingActivity) this.activity).showReportDialog();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
