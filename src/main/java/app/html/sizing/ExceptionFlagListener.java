package app.html.sizing;

import app.parser.error.ErrorHandler;

import kotlin.jvm.internal.Ref;

/**
 * Marks the flag when rendering reports an error and passes the error on to the handler's listener.
 */
public final class ExceptionFlagListener implements ErrorHandler {
    public final LatexTagHandler handler;
    public final Ref.BooleanRef flag;

    public ExceptionFlagListener(LatexTagHandler handler, Ref.BooleanRef flag) {
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public void onError(Throwable throwable) {
        // Set before forwarding, so the caller sees the failure even when no error handler is set.
        flag.element = true;

        ErrorHandler errorHandler = handler.errorHandler;
        if (errorHandler != null) {
            errorHandler.onError(throwable);
        }
    }
}
