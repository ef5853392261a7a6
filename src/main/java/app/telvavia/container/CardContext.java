package app.telvavia.container;

import android.content.Context;

import kotlin.reflect.KClass;

/**
 * 卡片上下文状态
 */
public final class CardContext {

    public final Context context;
    public AbilityProvider provider;

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param provider 能力提供
     */
    public CardContext(Context context, AbilityProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * 获取卡片能力
     *
     * @param clazz 能力类型
     * @return 能力
     */
    public <T> T getAbility(KClass<T> clazz) {
        // provider is public and may be replaced at any time. If it is null, this call throws
        // NullPointerException.
        return provider.getAbility(clazz);
    }

    /**
     * The provider the abilities come from; null until one is set.
     */
    public AbilityProvider getAbilityManager() {
        return provider;
    }
}
