/*
 * Lazily opens the Keva store named once_check_helper on the first call to getSpWrapper2 and
 * returns that same KevaRepo on every later call. SpWrapperFactory opens the store through
 * KevaRepoManager, so Keva gets the application context before the repo is built.
 */
package app.cache;

import app.base.BaseApplication;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class SpWrapperHolder {
    public static final KProperty[] delegates;
    public static final SpWrapperHolder INSTANCE;

    public static final Lazy spWrapperDelegate;

    static {

        PropertyReference1Impl spWrapperProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpWrapperHolder.class), "spWrapper", "getSpWrapper()Lcom/fenrozo/common/utility/kv/SpWrapper;");
        Reflection.property1(spWrapperProperty);
        delegates = new KProperty[]{spWrapperProperty};
        SpWrapperHolder holder = new SpWrapperHolder();
        INSTANCE = holder;
        spWrapperDelegate = LazyKt.lazy(SpWrapperFactory.INSTANCE);
    }

    /**
     * The first call runs SpWrapperFactory under Kotlin's default locked lazy, so concurrent first
     * calls still open the store only once.
     */
    public final KevaRepo getSpWrapper2() {
        Lazy lazy = spWrapperDelegate;
        KProperty property = delegates[0];
        return (KevaRepo) lazy.getValue();
    }

    public static final class SpWrapperFactory extends Lambda implements Function0 {
        public static final SpWrapperFactory INSTANCE = new SpWrapperFactory();

        @Override
        public Object invoke() {
            return KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "once_check_helper");
        }

        public SpWrapperFactory() {
            super(0);
        }
    }
}
