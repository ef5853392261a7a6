/*
 * Shared ResultCallback instance with no state or behaviour.
 */
package app.jsbridge.result;

public final class NoOpCallback implements ResultCallback {

  public final static NoOpCallback instance = new NoOpCallback();
}
