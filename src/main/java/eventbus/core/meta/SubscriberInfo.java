package eventbus.core.meta;

import eventbus.core.SubscriberMethod;

/**
 * 订阅信息
 */
public interface SubscriberInfo {
    // 被注解方法
    SubscriberMethod[] getSubscriberMethods();

    // 父类
    SubscriberInfo getSuperSubscriberInfo();

    // 订阅类
    Class<?> getSubscriberClass();
}
