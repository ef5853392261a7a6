/*
 * Stand-in for the maker's JS-bridge SDK base of bridge modules (named as the code names it,
 * bridge.BaseCallback).
 */
package bridge;

/** A module whose annotated methods pages call through the JS bridge. */
public abstract class BaseCallback {
}
