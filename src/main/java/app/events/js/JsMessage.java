/*
 * Immutable holder for one string message, set once by the constructor.
 */
package app.events.js;

public final class JsMessage {
    public final String message;

    public JsMessage(String message) {
        this.message = message;
    }
}
