/*
 * Marker type for chain filters; it declares no methods.
 */
package bridge.auth;

public interface AuthFilter<T> {
}
