package app.homework.books.state;

public final class SolutionCountProperty extends l2.v.c.n {
    public static final l2.z.h INSTANCE = new SolutionCountProperty();

    @Override
    public Object get(Object obj) {
        return ((BookState) obj).getSolutionCount();
    }

    @Override
    public String a() {
        return "solutionCount";
    }

    @Override
    public l2.z.d e() {
        return l2.v.c.w.a(BookState.class);
    }

    @Override
    public String f() {
        // The solution count comes from the getter as a String rather than a number, as this
        // signature records.
        return "getSolutionCount()Ljava/lang/String;";
    }
}
