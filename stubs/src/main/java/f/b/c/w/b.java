/*
 * Stand-in for the maker's APM init configuration, under the short name the code uses (f.b.c.w.b).
 */
package f.b.c.w;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The APM agent's configuration, built with b_2. */
public final class b {
    public final JSONObject header;
    public final List<String> settingsUrls;
    public final List<String> reportUrls;
    public final List<String> exceptionUrls;
    public final List<f.b.g0.a.a.f_2> widgets;
    public final boolean debug;

    public b(b_2 builder, Object unused) {
        this.header = builder.p;
        this.settingsUrls = builder.m;
        this.reportUrls = builder.n;
        this.exceptionUrls = builder.o;
        this.widgets = Collections.unmodifiableList(new ArrayList<>(builder.s));
        this.debug = builder.l;
    }

    /** Builder: p header params, m/n/o settings/report/exception URLs, r network, q session provider,
     *  s widgets, w memory-event listener, d/h switches, g a delay in ms, l debug. */
    public static final class b_2 {
        public final JSONObject p = new JSONObject();
        public List<String> m = Collections.emptyList();
        public List<String> n = Collections.emptyList();
        public List<String> o = Collections.emptyList();
        public com.bytedance.apm.impl.DefaultTTNetImpl r;
        public apm.session.SessionProvider q;
        public final List<f.b.g0.a.a.f_2> s = new ArrayList<>();
        public apm.memory.MemoryEventListener w;
        public boolean d;
        public long g;
        public boolean h;
        public boolean l;
    }
}
