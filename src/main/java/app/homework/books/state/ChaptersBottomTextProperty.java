/*
 * Kotlin property reference to BookState's chaptersBottomText: get casts its argument to BookState
 * and returns getChaptersBottomText(), and getOwner, getName and getSignature describe that String
 * getter to Kotlin reflection. INSTANCE is the one shared reference; a non-BookState argument
 * throws ClassCastException.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ChaptersBottomTextProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ChaptersBottomTextProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getChaptersBottomText();
    }

    @Override
    public String getName() {
        return "chaptersBottomText";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getChaptersBottomText()Ljava/lang/String;";
    }
}
