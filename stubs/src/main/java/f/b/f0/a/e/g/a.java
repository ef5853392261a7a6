/*
 * Stand-in for the maker's account SDK response callback, under the short name the code uses (f.b.f0.a.e.g.a).
 */
package f.b.f0.a.e.g;

import f.b.f0.a.e.f.b;

/** Told how an account request ended: e(response) success, a(response, error) failure. */
public abstract class a {
    public abstract void e(b response);

    public abstract void a(b response, int error);
}
