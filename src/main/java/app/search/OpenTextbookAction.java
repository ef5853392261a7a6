/*
 * A one-argument lambda that turns a textbook into a BookEntity with AppUtils.toTextbookEntity. It
 * then opens the //library/book route from the application context with that entity as an intent
 * extra. instance is a shared stateless copy.
 */
package app.search;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import app.base.BaseApplication;
import app.bookcatalog.BookEntity;
import app.router.RouteBuilder;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 打开教材
 */
public final class OpenTextbookAction extends Lambda implements Function1 {

    public static final OpenTextbookAction instance = new OpenTextbookAction();

    @Override
    public Object invoke(Object textbook) {
        Model_Library$Textbook book = (Model_Library$Textbook) textbook;
        // The application context is used, so the route opens without an activity reference.
        RouteBuilder route = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//library/book");
        BookEntity entity = AppUtils.toTextbookEntity(book);
        // The route's intent is filled before open() so the opened page receives the entity.
        route.intent.putExtra("bundle_input_text_book_whole_data", entity);
        route.open();
        return Unit.INSTANCE;
    }

    public OpenTextbookAction() {
        super(1);
    }
}
