/*
 * Stand-in for the push SDK's default log sender (lib.sdk.push.DefaultLogSender). Upload is not available here: logs are
 * dropped.
 */
package lib.sdk.push;

/** Sends the push SDK's logs; drops them. */
public final class DefaultLogSender {
}
