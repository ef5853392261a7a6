package app.exercise.list;

/**
 * Selects ExerciseListState.models for the fragment's subscription. ModelsObserver receives each
 * new value.
 */
public final class ModelsProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ModelsProperty();

    @Override // l2.v.c.n
    public String a() {
        return "models";
    }

    @Override // l2.v.c.n
    public Object get(Object obj) {
        return ((ExerciseListState) obj).getModels();
    }

    @Override // l2.v.c.n
    public l2.z.d e() {
        return l2.v.c.w.a(ExerciseListState.class);
    }

    @Override // l2.v.c.n
    public String f() {
        return "getModels()Ljava/util/List;";
    }
}
