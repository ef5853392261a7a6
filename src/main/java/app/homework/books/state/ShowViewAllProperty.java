/*
 * Kotlin property reference to BookState's showViewAll: get casts its argument to BookState and
 * boxes getShowViewAll() with Boolean.valueOf. getOwner, getName and getSignature, whose trailing
 * Z is the JVM descriptor for boolean, describe that getter to Kotlin reflection.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowViewAllProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ShowViewAllProperty();

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).getShowViewAll());
    }

    @Override
    public String getName() {
        return "showViewAll";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getShowViewAll()Z";
    }
}
