/*
 * Stand-in for the push SDK's message handler type (lib.sdk.push.message.MessageHandler).
 */
package lib.sdk.push.message;

/** Handles a push message that arrived. */
public interface MessageHandler {
}
