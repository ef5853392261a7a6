/*
 * Lookup contract from a subscriber class to its SubscriberInfo.
 */
package eventbus.core.meta;

public interface SubscriberInfoIndex {
    /** 通过订阅者的类型获取订阅者信息 */
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
