/*
 * Property reference for BookState's showRecently flag, exposed as INSTANCE and boxed with
 * Boolean.valueOf. TextbookPageFragment selects it, with redelivery on start, to drive the
 * LayoutVisibilityHandler built with 0.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class RecentlyShownProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new RecentlyShownProperty();

    @Override
    public String getName() {
        return "showRecently";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getShowRecently()Z";
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((BookState) obj).getShowRecently());
    }
}
