/*
 * Property reference for BookState's bookName, exposed as INSTANCE. TextbookPageFragment uses it
 * as a selector in selectSubscribe to drive ChapterTitleSetter. get casts the receiver to
 * BookState and returns its bookName string.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class BookNameProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new BookNameProperty();

    @Override
    public String getName() {
        return "bookName";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getBookName()Ljava/lang/String;";
    }

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getBookName();
    }
}
