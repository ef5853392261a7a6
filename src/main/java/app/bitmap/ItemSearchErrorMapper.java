/*
 * Maps an error Throwable to whatever LogBuilder.build returns for code 2 and a null second
 * argument, through one shared instance.
 */
package app.bitmap;

import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Function;

public final class ItemSearchErrorMapper<T, R> implements Function {
    public static final ItemSearchErrorMapper INSTANCE = new ItemSearchErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return LogBuilder.build(2, null, (Throwable) obj);
    }
}
