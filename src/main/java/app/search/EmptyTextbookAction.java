/*
 * A two-argument lambda that casts its arguments to Boolean and textbook, throwing
 * ClassCastException or NullPointerException on a wrong or null Boolean, and otherwise returns
 * Unit with no effect. instance is a shared copy.
 */
package app.search;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EmptyTextbookAction extends Lambda implements Function2 {

    public static final EmptyTextbookAction instance = new EmptyTextbookAction();

    public EmptyTextbookAction() {
        super(2);
    }

    @Override
    public Object invoke(Object showAll, Object textbook) {
        ((Boolean)showAll).booleanValue();
        Model_Library$Textbook book = (Model_Library$Textbook) textbook;
        return Unit.INSTANCE;
    }
}
