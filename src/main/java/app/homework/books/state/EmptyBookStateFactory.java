/*
 * Reducer exposed as INSTANCE. It ignores the incoming BookState and returns a new default
 * BookState, so no field of the old state carries over.
 */
package app.homework.books.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBookStateFactory extends Lambda<BookState> implements Function1<BookState, BookState> {
    public static final EmptyBookStateFactory INSTANCE = new EmptyBookStateFactory();

    public EmptyBookStateFactory() {
        super(1);
    }

    @Override
    public BookState invoke(BookState bookState) {
        return new BookState();
    }
}
