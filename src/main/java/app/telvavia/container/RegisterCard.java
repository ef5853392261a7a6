package app.telvavia.container;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 卡片注册器
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterCard {
    /**
     * 要注册的卡片
     */
    String[] cards();

    /**
     * 容器标志
     */
    String containerKey();
}
