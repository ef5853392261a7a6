package app.homework.books.state;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyBookStateFactory extends Lambda implements Function1 {
    public static final EmptyBookStateFactory INSTANCE = new EmptyBookStateFactory();

    public EmptyBookStateFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object bookState) {
        return new BookState(null, null, 0, null, null, null, null, null, null, false, false, null, null, false, false, false, null, 131071, null);
    }
}
