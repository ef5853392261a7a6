package app.chain;

/**
 * An interceptor chain at one position: the input it carries and the call that passes an input
 * to the next interceptor.
 */
public interface Chain<IN> {
    IN input();

    Object proceed(IN input) throws Exception;
}
