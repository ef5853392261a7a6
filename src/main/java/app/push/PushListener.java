/*
 * An interface with no methods of its own that extends Listener and nests an empty Callback2
 * interface.
 */
package app.push;

public interface PushListener extends Listener {
    public interface Callback2 {
    }
}
