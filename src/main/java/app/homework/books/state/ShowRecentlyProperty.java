/*
 * Property reference for BookState's showRecently flag, exposed as INSTANCE. TextbookPageFragment
 * selects it with three other properties under UniqueOnly("recently") to drive ChapterListUpdater,
 * apart from the visibility subscription.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ShowRecentlyProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ShowRecentlyProperty();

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
