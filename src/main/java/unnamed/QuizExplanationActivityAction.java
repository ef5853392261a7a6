/*
 * Zero-argument action on a QuizExplanationActivity: kind 0 finishes it and kind 1 shows its
 * submit dialog. Both return Unit, and any other kind throws NullPointerException.
 */
package unnamed;

import com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuizExplanationActivityAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public QuizExplanationActivityAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      ((QuizExplanationActivity) this.target).showSubmitDialog();
      return Unit.INSTANCE;
    }
    ((QuizExplanationActivity) this.target).finish();
    return Unit.INSTANCE;
  }
}
