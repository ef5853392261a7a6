/*
 * An empty interface with no methods; PushListener extends it.
 */
package app.push;

public interface Listener {
}
