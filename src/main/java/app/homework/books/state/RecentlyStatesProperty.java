/*
 * Kotlin property reference to BookState's recentlyStates: get casts its argument to BookState and
 * returns getRecentlyStates(), and getOwner, getName and getSignature describe that List getter to
 * Kotlin reflection. INSTANCE is the one shared reference; other argument types throw
 * ClassCastException.
 */
package app.homework.books.state;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class RecentlyStatesProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new RecentlyStatesProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getRecentlyStates();
    }

    @Override
    public String getName() {
        return "recentlyStates";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BookState.class);
    }

    @Override
    public String getSignature() {
        return "getRecentlyStates()Ljava/util/List;";
    }
}
