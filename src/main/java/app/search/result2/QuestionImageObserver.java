/*
 * Applies a new original-image state to the multi-question screen. The image goes to the question
 * view if it is present, the activity records whether the image has a positive size, and a
 * BottomSheetSetup task carrying the same state is posted to the main handler.
 */
package app.search.result2;

import androidx.lifecycle.Observer;

import app.common.result.ExecutorHub;
import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;
import com.fenrozo.business.solution.widget.MultiOriginQuestionView;

public final class QuestionImageObserver<T> implements Observer {
    public final MultiQuestionSearchResultActivity activity;

    @Override
    public void onChanged(Object obj) {
        OriginalImageState imageState = (OriginalImageState) obj;
        MultiOriginQuestionView multiOriginQuestionView = (MultiOriginQuestionView) this.activity.findCachedViewById(R.id.v3);
        if (multiOriginQuestionView != null) {
            multiOriginQuestionView.setImage(imageState);
        }
        // True only when both sides are above zero; for example, a 0 x 800 image gives false.
        this.activity.needsBottomPadding = imageState.width > 0 && imageState.height > 0;
        ExecutorHub executorHub = ExecutorHub.INSTANCE;
        Runnable runnable = new BottomSheetSetup(this, imageState);
        // Because the task is posted and not run inline, it runs at least 100 ms after this
        // callback and sees needsBottomPadding already updated.
        executorHub.getMainHandler().postDelayed(runnable, 100);
    }

    public QuestionImageObserver(MultiQuestionSearchResultActivity multiQuestionSearchResultActivity) {
        this.activity = multiQuestionSearchResultActivity;
    }
}
