/*
 * Property reference for BookState's isLoading flag, exposed as INSTANCE. Its name and signature
 * use the isLoading form instead of a get prefix. get boxes the boolean with Boolean.valueOf.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class LoadingProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new LoadingProperty();

    @Override
    public String getName() {
        return "isLoading";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "isLoading()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).isLoading());
    }
}
