package app.masterclass.view;

import app.exposure.VisibilityCallback;
import com.fenrozo.business.solution.masterclass.ConceptQuizModuleViewItem;

/**
 * Mirrors the quiz card's visibility into the item's onSelected flag, true while visible.
 */
public final class QuizStatusCallback implements VisibilityCallback {
    public final ConceptQuizModuleViewItem item;

    public QuizStatusCallback(ConceptQuizModuleViewItem conceptQuizModuleViewItem) {
        this.item = conceptQuizModuleViewItem;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        this.item.getOnSelected().set(z);
    }
}
