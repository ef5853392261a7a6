package app.telvavia.container;

import kotlin.reflect.KClass;

/**
 * 能力提供方
 */
public interface AbilityProvider {

    /**
     * 获取特定能力实例
     * @param clazz key，返回也需要满足该类型
     * @return 相应能力
     */
    <T>T getAbility(KClass<T> clazz);
}
