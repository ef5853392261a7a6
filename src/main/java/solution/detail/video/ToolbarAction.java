/*
 * Kotlin zero-argument function object used as a toolbar click callback; it dispatches on type and
 * acts on the AiSolutionDetailFragment held in that. Type 0 finishes the host activity. Type 1
 * toggles collect through the presenter and plays long-press haptic feedback on the toolbar. Type
 * 2 shares the solution when a context exists. Every handled case returns Unit.INSTANCE.
 */
package solution.detail.video;

import android.app.Activity;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.fenrozo.business.solution.detail.SolutionAiDetailPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarAction extends Lambda implements Function0 {

    public final int type;
    /**
     * Held as Object but cast to AiSolutionDetailFragment in every case, so any other object makes
     * invoke throw a ClassCastException.
     */
    public final Object that;


    public ToolbarAction(int type, Object that) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.type = type;
        this.that = that;
    }


    @Override
    public Object invoke() {
        switch (type) {
            case 0: {
                //finish
                Activity activity = ((AiSolutionDetailFragment) that).getActivity();
                if (activity != null)
                    activity.finish();
                return Unit.INSTANCE;
            }

            case 1: {
                SolutionAiDetailPresenter presenter = ((AiSolutionDetailFragment) that).getPresenter();
                if (presenter != null) presenter.toggleCollect();
                View toolBar = ((AiSolutionDetailFragment) that).toolBar;
                if (toolBar != null) toolBar.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return Unit.INSTANCE;
            }

            case 2: {
                Context context = ((AiSolutionDetailFragment) that).getContext();
                if (context != null) {
                    SolutionAiDetailPresenter presenter = ((AiSolutionDetailFragment) that).getPresenter();
                    if (presenter != null) {
                        presenter.shareSolution(context);
                    }
                }
                return Unit.INSTANCE;
            }

        }
        // Any type other than 0, 1 or 2 ends here and throws a NullPointerException.
        throw null;
    }
}
