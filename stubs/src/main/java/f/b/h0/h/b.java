/*
 * Stand-in for the maker's network request timing info, under the short name the code uses (f.b.h0.h.b).
 */
package f.b.h0.h;

import org.json.JSONObject;

/** Timing of one request: e/f_4/g/h request start, response back, read done, request end (ms); i recycle count;
 *  v 0 when the phase timings j..t are set; a_10 remote IP; x request log; y request info; z a download. */
public class b {
    public long e;
    public long f_4;
    public long g;
    public long h;
    public int i;
    public int v;
    public long j;
    public long k;
    public long l;
    public long m;
    public long q;
    public long o;
    public long r;
    public boolean p;
    public long s;
    public long t;
    public String a_10;
    public String x;
    public JSONObject y;
    public boolean z;
}
