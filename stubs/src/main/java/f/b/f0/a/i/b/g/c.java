/*
 * Stand-in for the maker's account SDK login callback, under the short name the code uses (f.b.f0.a.i.b.g.c).
 */
package f.b.f0.a.i.b.g;

import f.b.f0.a.e.f.b;
import f.b.f0.a.e.f.d;
import f.b.f0.a.i.a.f_2;

/** Told how an SMS-code login ended: e success, a(response, error) failure, a(response, captcha) captcha needed. */
public abstract class c {
    public abstract void e(d<f_2> response);

    public abstract void a(d<f_2> response, int error);

    public abstract void a(b response, String captcha);
}
