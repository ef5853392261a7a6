/*
 * Stand-in for the maker's APM widget base type, under the short name the code uses (f.b.g0.a.a.f, written f_2).
 */
package f.b.g0.a.a;

/** A monitoring widget added to the APM configuration. */
public interface f_2 {
    /** Whether the widget runs only in the main process. */
    boolean isOnlyMainProcess();
}
