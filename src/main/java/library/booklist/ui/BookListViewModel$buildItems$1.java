/*
 * Click action for the view-all item. It captures the view model and the expanded flag that was
 * current when the item was built.
 */
package library.booklist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles the book section between its collapsed and expanded form.
 */
public final class BookListViewModel$buildItems$1 extends Lambda implements Function0 {
    private final BookListViewModel viewModel;
    private final boolean expanded;

    public BookListViewModel$buildItems$1(BookListViewModel viewModel, boolean expanded) {
        super(0);
        this.viewModel = viewModel;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        // Rebuilding with the flag flipped makes each click alternate between three books and the
        // full list.
        viewModel.buildItems(!expanded);
        return Unit.INSTANCE;
    }
}
