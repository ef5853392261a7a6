/*
 * Stand-in for the maker's impression SDK visibility callback, under the short name the code uses (f.b.e.a.a.j).
 */
package f.b.e.a.a;

/** Told when a watched view becomes visible (true) or hidden (false); implemented by the app. */
public interface j {
    void a(boolean visible);
}
