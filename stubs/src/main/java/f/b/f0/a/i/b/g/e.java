/*
 * Stand-in for the maker's account SDK send-code callback, under the short name the code uses (f.b.f0.a.i.b.g.e).
 */
package f.b.f0.a.i.b.g;

import f.b.f0.a.e.f.b;
import f.b.f0.a.e.f.d;
import f.b.f0.a.i.a.h;

/** Told how a send-code request ended: e success, a(response, error) failure, a(response, captcha) captcha needed. */
public abstract class e {
    public abstract void e(d<h> response);

    public abstract void a(d<h> response, int error);

    public abstract void a(b response, String captcha);
}
