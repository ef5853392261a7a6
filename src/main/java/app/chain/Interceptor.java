package app.chain;

/**
 * One step of an interceptor chain: gets the chain at its own position and hands on with
 * {@link Chain#proceed}.
 */
public interface Interceptor {
    Object intercept(Chain<?> chain) throws Exception;
}
