/*
 * Pairs a subscriber object with one of its SubscriberMethods and an active flag that starts true.
 * Two records are equal only when they hold the very same subscriber instance and equal methods.
 */
package eventbus.core;

/**
 * 订阅者的动作
 */
public final class SubscriptionRecord {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    // 是否激活(订阅或者取消订阅)
    public volatile boolean active;

    public SubscriptionRecord(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof SubscriptionRecord) {
            SubscriptionRecord otherSubscription = (SubscriptionRecord) other;
            return subscriber == otherSubscription.subscriber
                    && subscriberMethod.equals(otherSubscription.subscriberMethod);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Needs subscriberMethod.methodString to be built already, as initMethodString does.
        return subscriber.hashCode() + subscriberMethod.methodString.hashCode();
    }
}
