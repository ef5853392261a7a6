/*
 * Abstract hook that takes a resolved bridge and the calling handler and returns a boolean.
 */
package app.jsbridge.interceptor;

import app.bridge.BridgeInfo;
import app.jsbridge.handler.BaseJsCallHandler;

public abstract class Interceptor {

  public abstract boolean intercept(BridgeInfo bridgeInfo,
      BaseJsCallHandler handler);
}
