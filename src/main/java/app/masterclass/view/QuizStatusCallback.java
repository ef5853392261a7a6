package app.masterclass.view;

import app.exposure.VisibilityCallback;
import com.fenrozo.business.solution.masterclass.ConceptQuizModuleViewItem;

/**
 * Passes the quiz card's visibility to the item's result callback, true while visible.
 */
public final class QuizStatusCallback implements VisibilityCallback {
    public final ConceptQuizModuleViewItem item;

    public QuizStatusCallback(ConceptQuizModuleViewItem conceptQuizModuleViewItem) {
        this.item = conceptQuizModuleViewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        this.item.getResultCallback().invoke(Boolean.valueOf(z));
    }
}
