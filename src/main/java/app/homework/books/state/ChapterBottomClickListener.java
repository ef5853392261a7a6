/*
 * Placeholder action whose perform asks the fragment held in $fragment for its book view model and
 * opens recent history there.
 */
package app.homework.books.state;

import homework.main.common.ui.placeholder.PlaceHolderAction;

public final class ChapterBottomClickListener implements PlaceHolderAction {
    public final TextbookPageFragment $fragment;

    public ChapterBottomClickListener(TextbookPageFragment textbookPageFragment) {
        this.$fragment = textbookPageFragment;
    }

    @Override
    public void perform() {
        this.$fragment.getBookViewModel().openRecentHistory();
    }
}
