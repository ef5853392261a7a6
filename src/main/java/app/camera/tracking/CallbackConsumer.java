/*
 * RxJava Consumer that casts each item to String and passes it to the wrapped function, so a
 * non-String item throws ClassCastException.
 */
package app.camera.tracking;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumer<T> implements Consumer {
    public final Function1 callback;

    public CallbackConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        String str2 = (String) obj;
        this.callback.invoke(str2);
    }
}
