/*
 * Lets the holder request n more items or cancel.
 */
package reactive.streams;

public interface Subscription {
    void request(long n);

    void cancel();
}
