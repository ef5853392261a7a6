/*
 * Kotlin property reference to ExerciseState's pageState, made once as instance; name, owner class
 * and JVM getter signature describe the property, and get reads it by calling getPageState on the
 * receiver.
 */
package app.chapter.page;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/**
 * Exposes an ExerciseState's pageState under that name, read through getPageState.
 */
public final class PageStateProperty extends PropertyReference1 {
    public static final KProperty1 instance = new PageStateProperty();

    @Override
    public String getName() {
        return "pageState";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseState.class);
    }

    @Override
    public String getSignature() {
        return "getPageState()Lapp/exercise/list/ContentState;";
    }

    @Override
    public Object get(Object obj) {
        // A receiver that is not an ExerciseState throws ClassCastException.
        return ((ExerciseState) obj).getPageState();
    }
}
