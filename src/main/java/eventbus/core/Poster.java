/*
 * Contract for handing one event to one subscription record.
 */
package eventbus.core;

public interface Poster {
    // 派发事件给订阅者
    void post(SubscriptionRecord subscription, Object event);
}
