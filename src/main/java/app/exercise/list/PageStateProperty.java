package app.exercise.list;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

/**
 * Selects pageState for the fragment's subscription. ContentStateObserver casts each value to
 * ContentState.
 */
public final class PageStateProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new PageStateProperty();

    @Override // l2.v.c.n
    public String getName() {
        return "pageState";
    }

    @Override // l2.v.c.n
    public Object get(Object obj) {
        return ((ExerciseListState) obj).getPageState();
    }

    @Override // l2.v.c.n
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ExerciseListState.class);
    }

    @Override // l2.v.c.n
    public String getSignature() {
        return "getPageState()Lcom/fenrozo/business/library/chapter/exercise/PageState;";
    }
}
