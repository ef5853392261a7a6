package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action a page hands to the page it opens (through the object registry) to run when the user
 * picks an entry there.
 */
public final class ClickCallback {
    public final Function0<Unit> callback;

    public ClickCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
