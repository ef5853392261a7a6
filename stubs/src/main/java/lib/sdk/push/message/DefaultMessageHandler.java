/*
 * Stand-in for the push SDK's default message handler (lib.sdk.push.message.DefaultMessageHandler). No message arrives
 * here.
 */
package lib.sdk.push.message;

/** The SDK's own handling of push messages. */
public final class DefaultMessageHandler implements MessageHandler {
}
