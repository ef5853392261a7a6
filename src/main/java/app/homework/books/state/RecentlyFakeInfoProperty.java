/*
 * Kotlin property reference to BookState's recentlyFakeInfo: get casts its argument to BookState
 * and returns getRecentlyFakeInfo(), and getOwner, getName and getSignature, which declares a
 * PlaceHolderInfo return type, describe that getter to Kotlin reflection. INSTANCE is the one
 * shared reference.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class RecentlyFakeInfoProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new RecentlyFakeInfoProperty();

    @Override
    public Object get(Object bookState) {
        return ((BookState) bookState).getRecentlyFakeInfo();
    }

    @Override
    public String getName() {
        return "recentlyFakeInfo";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getRecentlyFakeInfo()Lcom/fenrozo/common/uistandard/drag/PlaceHolderInfo;";
    }
}
