/*
 * Stand-in for the maker's account SDK send-code result model, under the short name the code uses (f.b.f0.a.i.a.h).
 */
package f.b.f0.a.i.a;

/** Result of a send-code request. */
public class h {
}
