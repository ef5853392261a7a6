/*
 * Abstract holder of an ordered, mutable list of interceptors, which starts empty.
 */
package app.jsbridge.interceptor;

import java.util.LinkedList;

public abstract class InterceptorChain {

  public final LinkedList<Interceptor> interceptors = new LinkedList<>();
}
