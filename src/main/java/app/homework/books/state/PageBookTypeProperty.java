/*
 * Property reference for BookState's bookType, exposed as INSTANCE. get boxes the int from
 * getBookType. TextbookPageFragment subscribes ThumbnailBindAction to it, so each new book type
 * reaches the image binding.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class PageBookTypeProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new PageBookTypeProperty();

    @Override
    public String getName() {
        return "bookType";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getBookType()I";
    }

    @Override
    public Object get(Object obj) {
        return Integer.valueOf(((BookState) obj).getBookType());
    }
}
