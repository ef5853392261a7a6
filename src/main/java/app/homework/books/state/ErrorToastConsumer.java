/*
 * RxJava consumer that shows a toast with the text of R.string.a_m; INSTANCE is one shared object.
 */
package app.homework.books.state;

import app.base.BaseApplication;
import app.toast.ToastUtils;
import app.homework.solve.R;
import io.reactivex.functions.Consumer;

public final class ErrorToastConsumer<T> implements Consumer {
    public static final ErrorToastConsumer INSTANCE = new ErrorToastConsumer<>();

    // Any error shows the same generic toast.
    @Override
    public void accept(Object th) {
        // The Throwable is never read, and both the context and the resources come from the
        // application instance.
        ToastUtils.instance.showWithDuration(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getResources().getString(R.string.a_m), 0);
    }
}
