/*
 * Stand-in for the maker's account SDK network-config type, under the short name the code uses (f.b.f0.a.c).
 */
package f.b.f0.a;

/** Network configuration the account SDK takes from the app environment. */
public interface c {
}
