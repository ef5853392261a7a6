package app.exercise.list;

/**
 * Selects footerState for the fragment's subscription. PagingStateHandler maps each value to a
 * footer by ordinal.
 */
public final class FooterStateProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new FooterStateProperty();

    @Override // l2.v.c.n
    public String a() {
        return "footerState";
    }

    @Override // l2.v.c.n
    public Object get(Object obj) {
        return ((ExerciseListState) obj).getFooterState();
    }

    @Override // l2.v.c.n
    public l2.z.d e() {
        return l2.v.c.w.a(ExerciseListState.class);
    }

    @Override // l2.v.c.n
    public String f() {
        return "getFooterState()Lcom/fenrozo/business/library/chapter/exercise/FooterState;";
    }
}
