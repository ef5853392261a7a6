/*
 * Property reference for BookState's subject, exposed as INSTANCE. The signature gives a
 * java.lang.Integer, and get returns it without unboxing, so a missing subject arrives as null
 * instead of failing.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class SubjectProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new SubjectProperty();

    @Override
    public String getName() {
        return "subject";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getSubject()Ljava/lang/Integer;";
    }

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getSubject();
    }
}
