/*
 * RxJava error consumer for the question query. It reports every Throwable to onError as code -1,
 * with the throwable's message, or an empty string if the throwable or its message is null.
 */
package app.ugc.me.paging;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;

public final class QuestionLoaderErrorHandler<T> implements Consumer {
    public final Function2 $onError;

    public QuestionLoaderErrorHandler(Function2 onError) {
        this.$onError = onError;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Function2 onError = this.$onError;
        Integer code = -1;
        String errorMessage = "";
        if (error != null) {
            String message = error.getMessage();
            if (message != null) {
                errorMessage = message;
            }
        }
        onError.invoke(code, errorMessage);
    }
}
