/*
 * Kotlin property reference to BookState's chapters: get casts its argument to BookState and
 * returns getChapters(), and getOwner, getName and getSignature describe that List getter to
 * Kotlin reflection. INSTANCE is the one shared reference.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ChaptersProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ChaptersProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChapters();
    }

    @Override
    public String getName() {
        return "chapters";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getChapters()Ljava/util/List;";
    }
}
