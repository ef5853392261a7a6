/*
 * Kotlin property reference to BookState's classAndSubjectName: get casts its argument to
 * BookState and returns getClassAndSubjectName(), and getOwner, getName and getSignature describe
 * that String getter to Kotlin reflection. INSTANCE is the one shared reference; other argument
 * types throw ClassCastException.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ClassAndSubjectNameProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ClassAndSubjectNameProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getClassAndSubjectName();
    }

    @Override
    public String getName() {
        return "classAndSubjectName";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getClassAndSubjectName()Ljava/lang/String;";
    }
}
