/*
 * Runs with the options chosen in the quit-reason dialog. It submits them with the practice id
 * through the fragment's view model, closes the dialog and shows a confirmation toast.
 */
package app.practice.chapter;

import app.practice.quitreason.PracticeBookViewModel;
import app.practice.quitreason.QuitReasonDialog;
import app.toast.ToastUtils;
import app.homework.solve.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class QuitFeedbackAction extends Lambda implements Function1 {
   public final long practiceId;
   public final QuitReasonDialog quitDialog;
   public final PracticeChapterFragment fragment;

   public QuitFeedbackAction(QuitReasonDialog quitDialog, List quitReasons, PracticeChapterFragment fragment, long practiceId) {
      super(1);
      this.quitDialog = quitDialog;
      this.fragment = fragment;
      this.practiceId = practiceId;
   }

   @Override
   public Object invoke(Object value) {
      List chooseOptions = (List) value;
      PracticeBookViewModel model = this.fragment.viewModel;
      if (model != null) {
         model.submitQuitFeedback(this.practiceId, chooseOptions);
      }

      this.quitDialog.dismiss();
      ToastUtils.INSTANCE.showWithAppContext(this.quitDialog.getText(R.string.ty));
      return Unit.INSTANCE;
   }
}
