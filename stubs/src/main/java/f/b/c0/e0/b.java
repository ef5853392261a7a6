/*
 * Stand-in for the maker's HTTP client interceptor chain under the short name the code uses (f.b.c0.e0.b).
 */
package f.b.c0.e0;

import java.util.List;

/** The chain at one interceptor: the request c; a(request) passes it on to the next one or to the call. */
public class b implements a.a_2 {
    /** Performs a request at the end of the chain. */
    public interface Terminal {
        f.b.c0.y<?> execute(f.b.c0.c0.c request);
    }

    private final List<a> interceptors;
    private final int index;
    private final Terminal terminal;
    public final f.b.c0.c0.c c;

    public b(List<a> interceptors, int index, f.b.c0.c0.c request, Terminal terminal) {
        this.interceptors = interceptors;
        this.index = index;
        this.c = request;
        this.terminal = terminal;
    }

    /** Passes the request to the next interceptor, or performs it after the last one. */
    public f.b.c0.y<?> a(f.b.c0.c0.c request) {
        if (index >= interceptors.size()) {
            return terminal.execute(request);
        }
        return interceptors.get(index).a(new b(interceptors, index + 1, request, terminal));
    }
}
