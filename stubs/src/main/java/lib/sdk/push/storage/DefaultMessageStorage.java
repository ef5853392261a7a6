/*
 * Stand-in for the push SDK's default message storage (lib.sdk.push.storage.DefaultMessageStorage).
 */
package lib.sdk.push.storage;

/** Where received push messages are kept; none arrive here. */
public final class DefaultMessageStorage {
}
