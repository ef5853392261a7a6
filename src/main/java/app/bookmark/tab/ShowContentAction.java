/*
 * Runs when the subject request stream ends, successfully or not, and sets the page state to
 * content.
 */
package app.bookmark.tab;

import io.reactivex.functions.Action;

public final class ShowContentAction implements
        Action {
    public final BookmarkTabViewModel viewModel;

    @Override
    public final void run() {
        this.viewModel.stateData.setValue(PageState.CONTENT);
    }

    public ShowContentAction(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
