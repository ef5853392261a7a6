/*
 * Declares the page-level bridge methods a concrete page class must implement. The annotations
 * give each method its bridge name and, except setTitle, a public privilege.
 */
package f.b.f0.b.page;

import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.ResultReceiver;

import org.json.JSONObject;

public abstract class PageApi {
    /**
     * setTitle declares no privilege, so it gets the annotation's default, and it receives the
     * title argument plus the full parameter object.
     */
    @BridgeMethod("setTitle")
    public abstract void setTitle(@BridgeArg("title") String arg1, @BridgeArg("__all_params__") JSONObject arg2);

    @BridgeMethod(value = "close", privilege = "public")
    public abstract void close();


    /**
     * The visibility methods receive the result receiver so an implementation can reply to the
     * calling page.
     */
    @BridgeMethod(value = "onPageVisible", privilege = "public")
    public abstract void onPageVisible(@BridgeParam ResultReceiver arg);

    @BridgeMethod(value = "onPageInvisible", privilege = "public")
    public abstract void onPageInvisible(@BridgeParam ResultReceiver arg);

    @BridgeMethod(value = "setSwipeEnabled", privilege = "public")
    public abstract void setSwipeEnabled();

    @BridgeMethod(value = "setSwipeDisabled", privilege = "public")
    public abstract void setSwipeDisabled();
}
