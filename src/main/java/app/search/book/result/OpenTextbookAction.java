/*
 * Opens the catalogue page for one textbook. It builds a route to the library book path on the
 * application instance, converts the protobuf textbook to a BookEntity, attaches the entity as an
 * intent extra, and opens the route.
 */
package app.search.book.result;

import app.base.BaseApplication;
import app.bookcatalog.BookEntity;
import app.router.RouteBuilder;
import app.util.AppUtils;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 打开教材目录页面的处理
 */
public final class OpenTextbookAction extends Lambda implements Function0 {
    public final Model_Library$Textbook textbook;

    @Override
    public Object invoke() {
        RouteBuilder detailSchemaBuilder = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//library/book");
        BookEntity DetailedBookEntity = AppUtils.toTextbookEntity(this.textbook);
        detailSchemaBuilder.intent.putExtra("bundle_input_text_book_whole_data", DetailedBookEntity);
        // open() runs only after the extra is set, so the launched intent already carries the
        // converted book.
        detailSchemaBuilder.open();
        return Unit.INSTANCE;
    }

    public OpenTextbookAction(Model_Library$Textbook textbook) {
        super(0);
        this.textbook = textbook;
    }
}
