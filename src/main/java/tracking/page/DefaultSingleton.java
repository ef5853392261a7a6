/*
 * Holds one shared instance of an f.b.c.t.d implementation that adds no members of its own.
 */
package tracking.page;

public final class DefaultSingleton implements f.b.c.t.d {
    public static final DefaultSingleton instance = new DefaultSingleton();
}
