/*
 * Holds what is known about one bridge-callable method: the reflected Method, the name it is
 * called by, its thread mode and its parameter descriptions.
 */
package app.bridge;

import java.lang.reflect.Method;

public class BridgeMethodInfo {
    public final Method method;
    public final String methodName;
    public final ParamInfo[] params;
    public final ThreadMode threadMode;

    public BridgeMethodInfo(Method method, String name, String extra, ThreadMode threadMode, ParamInfo[] params) {
        this.method = method;
        this.methodName = name;
        this.threadMode = threadMode;
        this.params = params;
    }
}
