/*
 * Empty interface that declares no methods.
 */
package request;

public interface Interceptor {

}
