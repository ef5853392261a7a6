/*
 * Describes one subscribing method: its reflected Method, event type, thread mode, priority and
 * sticky flag. equals compares a key string that initMethodString builds on first use, while
 * hashCode uses the Method's own hash.
 */
package eventbus.core;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件订阅者的信息
 */
public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    /** 方便比较equals的比较字符串 */
    public String methodString;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    // 临时初始化一下字符串
    public final synchronized void initMethodString() {
        // The key is built at most once, under the instance lock. Example: a method onEvent
        // declared in a.B with event type a.E yields "a.B#onEvent(a.E".
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethod) {
            // Either key may still be null, so both sides build theirs before the strings are
            // compared.
            initMethodString();
            SubscriberMethod otherSubscriberMethod = (SubscriberMethod) other;
            otherSubscriberMethod.initMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
