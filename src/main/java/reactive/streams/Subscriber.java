/*
 * Callbacks for receiving a subscription, each item, and completion.
 */
package reactive.streams;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T item);

    void onComplete();
}
