package app.chapter.page;

/**
 * Exposes an ExerciseState's exerciseTabs under that name, read through getExerciseTabs.
 */
public final class ExerciseTabsProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new ExerciseTabsProperty();

    @Override
    public String a() {
        return "exerciseTabs";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(ExerciseState.class);
    }

    @Override
    public String f() {
        return "getExerciseTabs()Ljava/util/List;";
    }

    @Override
    public Object get(Object obj) {
        return ((ExerciseState) obj).getExerciseTabs();
    }
}
