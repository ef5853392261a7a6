/*
 * The root of the bridge's result types, with no members; Failure and Task extend it.
 */
package app.bridge.jsbridge.result;

public abstract class Result {
}
