/*
 * Logs a failed config request under the "ConfigHelper" tag with the error's message. The object
 * it receives must be a Throwable, or the cast fails.
 */
package app.config;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class ConfigErrorHandler<T> implements Consumer {
    public static final ConfigErrorHandler INSTANCE = new ConfigErrorHandler<>();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        StringBuilder builder = new StringBuilder("request config failed. message is ");
        builder.append(throwable.getMessage());
        Logger.e("ConfigHelper", builder.toString());
    }
}
