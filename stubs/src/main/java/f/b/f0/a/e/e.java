/*
 * Stand-in for the maker's account SDK API interface, under the short name the code uses (f.b.f0.a.e.e).
 */
package f.b.f0.a.e;

/** The account API; its implementation is f.b.f0.a.g.b. */
public interface e {
}
