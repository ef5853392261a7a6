/*
 * Maps an error Throwable to whatever LogBuilder.build returns for code 7 and a null second
 * argument, through one shared instance.
 */
package app.bitmap;

import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Function;

public final class PageSearchErrorMapper<T, R> implements Function {
    public static final PageSearchErrorMapper INSTANCE = new PageSearchErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return LogBuilder.build(7, null, (Throwable) obj);
    }
}
