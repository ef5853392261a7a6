package app.chain;

import java.util.List;

/**
 * The interceptor chain at one index of its list: proceed gives the input to the interceptor at
 * that index with a chain at the next index. Past the last interceptor the input is the result.
 */
public final class RealChain<IN> implements Chain<IN> {
    public final List<Interceptor> interceptors;
    public final int index;
    public final ChainConfig config;
    public final ChainParent parent;
    private IN input;

    public RealChain(List<Interceptor> interceptors, int index, ChainConfig config, ChainParent parent) {
        this.interceptors = interceptors;
        this.index = index;
        this.config = config;
        this.parent = parent;
    }

    @Override
    public IN input() {
        return input;
    }

    @Override
    public Object proceed(IN input) throws Exception {
        if (index >= interceptors.size()) {
            return input;
        }
        RealChain<IN> next = new RealChain<>(interceptors, index + 1, config, parent);
        next.input = input;
        return interceptors.get(index).intercept(next);
    }
}
