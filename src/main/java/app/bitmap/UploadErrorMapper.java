/*
 * Maps an error Throwable to whatever LogBuilder.build returns for code 1 and a null second
 * argument, through one shared instance.
 */
package app.bitmap;

import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Function;

public final class UploadErrorMapper<T, R> implements Function {
    public static final UploadErrorMapper INSTANCE = new UploadErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return LogBuilder.build(1, null, (Throwable) obj);
    }
}
