package app.exercise.list;

/**
 * Selects pageState for the fragment's subscription. ContentStateObserver casts each value to
 * ContentState.
 */
public final class PageStateProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new PageStateProperty();

    @Override // l2.v.c.n
    public String a() {
        return "pageState";
    }

    @Override // l2.v.c.n
    public Object get(Object obj) {
        return ((ExerciseListState) obj).getPageState();
    }

    @Override // l2.v.c.n
    public l2.z.d e() {
        return l2.v.c.w.a(ExerciseListState.class);
    }

    @Override // l2.v.c.n
    public String f() {
        return "getPageState()Lcom/fenrozo/business/library/chapter/exercise/PageState;";
    }
}
