/*
 * Fixed error results passed as ResultCallback values, each pairing a message with a StatusCode
 * code. SYNC_CALL_ASYNC shares NOT_FOUND's code with BRIDGE_NOT_FOUND, so only the message tells
 * them apart.
 */
package app.jsbridge.result;

import app.bridge.jsbridge.result.StatusCode;

public enum BridgeError implements ResultCallback {

  PARAMS_INCOMPATIBLE("params incompatible", StatusCode.PARAMS_ERROR.code),

  AUTH_FILED("auth filed, or no privilege", StatusCode.NO_PRIVILEGE.code),

  BRIDGE_NOT_FOUND("can not find this bridge", StatusCode.NOT_FOUND.code),

  SYNC_CALL_ASYNC("The method does not support synchronous calls", StatusCode.NOT_FOUND.code),

  METHOD_RETURN_NULL("method return null", StatusCode.ERROR.code);

  public final String message;
  public final int code;

  BridgeError(String message, int code) {
    this.message = message;
    this.code = code;
  }
}
