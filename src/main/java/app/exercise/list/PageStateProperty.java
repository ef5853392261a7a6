/*
 * Property reference used as the selector for the page-state subscription that feeds
 * ContentStateObserver. get returns the page state from an ExerciseListState, and the other
 * overrides give its name, owning class and getter signature to Kotlin reflection.
 */
package app.exercise.list;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class PageStateProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new PageStateProperty();

    @Override // kotlin.jvm.internal.PropertyReference1
    public String getName() {
        return "pageState";
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public Object get(Object obj) {
        // The argument must be an ExerciseListState, or the cast throws ClassCastException.
        return ((ExerciseListState) obj).getPageState();
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseListState.class);
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public String getSignature() {
        return "getPageState()Lcom/fenrozo/business/library/chapter/exercise/PageState;";
    }
}
