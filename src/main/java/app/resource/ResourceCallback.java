/*
 * Kotlin two-argument function that casts its arguments to a Boolean and a Map, passes them on
 * when a wrapped callback is present, and returns Unit either way.
 */
package app.resource;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Forwards fetch results to the wrapped callback.
public final class ResourceCallback extends Lambda implements Function2 {
    public final Function2 callback;

    @Override
    public Object invoke(Object first, Object second) {
        // A first argument that is not a Boolean throws ClassCastException, and a null one throws
        // on unboxing.
        boolean success = (Boolean) first;
        Map data = (Map) second;
        Function2 target = callback;
        if (target != null) {
            target.invoke(success, data);
        }

        return Unit.INSTANCE;
    }

    public ResourceCallback(List list, Function2 callback) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
        this.callback = callback;
    }
}
