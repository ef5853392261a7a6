/*
 * Property reference for BookState's showError flag, exposed as INSTANCE. TextbookPageFragment
 * subscribes to it under UniqueOnly("showError"), so the LayoutVisibilityHandler built with 2
 * receives only new values and nothing is replayed on restart.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowErrorProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ShowErrorProperty();

    @Override
    public String getName() {
        return "showError";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getShowError()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).getShowError());
    }
}
