/*
 * Property reference for ExerciseState's exerciseTabs list, exposed as INSTANCE. Its signature
 * names getExerciseTabs returning java.util.List. get casts the receiver to ExerciseState and
 * returns whatever that getter returns.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class ExerciseTabsProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ExerciseTabsProperty();

    @Override
    public String getName() {
        return "exerciseTabs";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseState.class);
    }

    @Override
    public String getSignature() {
        return "getExerciseTabs()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseState) obj).getExerciseTabs();
    }
}
