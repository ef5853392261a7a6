/*
 * Click action for one book tile. It routes to the book page with the whole BookEntity as an
 * extra, then builds a click event and reports it through the view model's tracking host.
 */
package library.booklist.ui;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.base.BaseApplication;
import app.bookcatalog.BookEntity;
import tracking.report.EventReporter;
import app.router.RouteBuilder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

/**
 * Opens the book page and reports the click.
 */
public final class BookListViewModel$toBookViewItem$clickListener$1 extends Lambda implements Function0 {
    private final BookListViewModel viewModel;
    private final BookEntity textbookEntity;
    private final Model_Library$Textbook textbook;

    public BookListViewModel$toBookViewItem$clickListener$1(BookListViewModel viewModel, BookEntity textbookEntity,
            Model_Library$Textbook textbook) {
        super(0);
        this.viewModel = viewModel;
        this.textbookEntity = textbookEntity;
        this.textbook = textbook;
    }

    @Override
    public Object invoke() {
        RouteBuilder route = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//library/book");
        route.intent.putExtra("bundle_input_text_book_whole_data", textbookEntity);
        route.open();
        TrackEvent event = TrackEvent.create("book_list_click");
        // The id comes from the proto textbook, while the name and type come from the converted
        // entity.
        event.put("book_id", textbook.bookId);
        event.put("book_name", textbookEntity.bookName);
        int bookType = textbookEntity.bookType;
        // Only types 1, 3 and 7 get a book_type label. Any other type sends the event without that
        // key.
        if (bookType == 1) {
            event.put("book_type", "references");
        } else if (bookType == 3) {
            event.put("book_type", "textbook");
        } else if (bookType == 7) {
            event.put("book_type", "exams");
        }
        WeakReference<TrackHandler> host = viewModel.host;
        // The host is a weak reference, so a collected handler, or a missing one if loadArguments
        // never ran, passes null to the reporter.
        EventReporter.report(host != null ? host.get() : null, event);
        return Unit.INSTANCE;
    }
}
