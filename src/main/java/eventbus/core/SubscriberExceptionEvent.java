/*
 * Value object whose three final fields, all set once by the constructor, tie a throwable to the
 * event and the subscriber being run when it was raised.
 */
package eventbus.core;

import org.greenrobot.eventbus.EventBus;

public final class SubscriberExceptionEvent {
    // 异常
    public final Throwable throwable;
    // 导致当前异常的事件
    public final Object causingEvent;
    // 最终执行事件的订阅者
    public final Object causingSubscriber;

    public SubscriberExceptionEvent(EventBus eventBus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
        this.throwable = throwable;
        this.causingEvent = causingEvent;
        this.causingSubscriber = causingSubscriber;
    }
}
