/*
 * Stand-in for the maker's network "depend" base class, under the short name the code uses (f.b.m.a.a.c.e.b).
 */
package f.b.m.a.a.c.e;

import java.util.Map;

/** Host hooks of the network stack: a(url, add) adds common query params to a URL, a(params, add) to a map.
 *  T is the stack's request-timing type. Subclassed by the app. */
public abstract class b<T> {
    public abstract String a(String url, boolean addCommonParams);

    public abstract void a(Map<String, String> params, boolean addCommonParams);
}
