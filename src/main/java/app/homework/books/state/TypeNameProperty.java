/*
 * Kotlin property reference to BookState's typeName: get casts its argument to BookState and
 * returns getTypeName(), and getOwner, getName and getSignature describe that String getter to
 * Kotlin reflection. INSTANCE is the one shared reference.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class TypeNameProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new TypeNameProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getTypeName();
    }

    @Override
    public String getName() {
        return "typeName";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getTypeName()Ljava/lang/String;";
    }
}
