package app.exercise.list;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/**
 * Selects footerState for the fragment's subscription. PagingStateHandler maps each value to a
 * footer by ordinal.
 */
public final class FooterStateProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new FooterStateProperty();

    @Override // l2.v.c.n
    public String getName() {
        return "footerState";
    }

    @Override // l2.v.c.n
    public Object get(Object obj) {
        return ((ExerciseListState) obj).getFooterState();
    }

    @Override // l2.v.c.n
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseListState.class);
    }

    @Override // l2.v.c.n
    public String getSignature() {
        return "getFooterState()Lcom/fenrozo/business/library/chapter/exercise/FooterState;";
    }
}
