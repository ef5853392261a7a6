/*
 * Stand-in for the maker's settings SDK default-value lookup, under the short name the code uses (f.b.w.a.b.h.c).
 */
package f.b.w.a.b.h;

/** Gives the default-value provider of a settings class: each a() is a fresh instance made by the creator. */
public final class c {
    private c() {
    }

    /** The provider of defaults for cls, made through creator. */
    public static <T> f.b.w.a.b.g.i.a<T> a(final Class<T> cls, final d creator) {
        return new f.b.w.a.b.g.i.a<T>() {
            @Override
            public T a() {
                return creator.a(cls);
            }
        };
    }
}
