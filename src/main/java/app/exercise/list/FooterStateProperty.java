/*
 * Property reference used as the selector in ExerciseListFragment's footer-state subscription. get
 * pulls the footer state out of an ExerciseListState, while getName, getOwner and getSignature
 * describe that property to Kotlin reflection. One shared instance is exposed as INSTANCE.
 */
package app.exercise.list;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

public final class FooterStateProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new FooterStateProperty();

    @Override // kotlin.jvm.internal.PropertyReference1
    public String getName() {
        return "footerState";
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public Object get(Object obj) {
        // The argument must be an ExerciseListState; anything else throws ClassCastException.
        return ((ExerciseListState) obj).getFooterState();
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseListState.class);
    }

    @Override // kotlin.jvm.internal.PropertyReference1
    public String getSignature() {
        return "getFooterState()Lcom/fenrozo/business/library/chapter/exercise/FooterState;";
    }
}
