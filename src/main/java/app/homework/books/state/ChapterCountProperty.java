/*
 * Kotlin property reference to BookState's chapterCount: get casts its argument to BookState and
 * returns getChapterCount(), and getOwner, getName and getSignature describe that String getter to
 * Kotlin reflection. INSTANCE is the one shared reference; a non-BookState argument throws
 * ClassCastException.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ChapterCountProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ChapterCountProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChapterCount();
    }

    @Override
    public String getName() {
        return "chapterCount";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getChapterCount()Ljava/lang/String;";
    }
}
