/*
 * Marker interface with no methods, typed by item type T.
 */
package reactive.streams;

public interface Publisher<T> {
}
