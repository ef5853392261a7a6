/*
 * Stand-in for the maker's empty network "depend" base class, under the short name the code uses (f.b.m.a.a.c.e.h).
 */
package f.b.m.a.a.c.e;

/** Host hooks of the network stack with nothing to add; T is the request-timing type. */
public abstract class h<T> {
}
