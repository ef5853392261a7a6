/*
 * Process-wide store for the signed-in account's session fields, kept in a key-value repo that
 * KvInitializer opens on the first getSp call. Each getter reads one key with a fixed default, and
 * each setter writes its key straight to the repo. clear resets the login fields.
 */
package account.session;

import app.base.page.StartupTimer;
import app.cache.KevaRepo;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class AccountStore {
    public static final AccountStore INSTANCE = new AccountStore();
    /**
     * Kotlin property metadata for sp, filled in by the static block.
     */
    public static final KProperty[] properties;
    public static final Lazy kv;

    static {
        KProperty[] propertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountStore.class), "sp", "getSp()Lcom/fenrozo/common/utility/kv/SpWrapper;");
        Reflection.property1(propertyReference1Impl);
        propertyArr[0] = propertyReference1Impl;
        properties = propertyArr;
        // Kotlin's lazy defaults to synchronized mode, so the repo is opened once even when the
        // first accesses run concurrently.
        kv = LazyKt.lazy(KvInitializer.INSTANCE);
    }

    public final KevaRepo getSp() {
        return (KevaRepo) kv.getValue();
    }

    /**
     * Resets is_login, userid and the four string keys; user_class, key_login_steps and skip_login
     * keep their values.
     */
    public final void clear() {
        setLogin(false);
        setUserId(0L);
        getSp().keva.storeString("sessionkey", "");
        getSp().keva.storeString("mobile", "");
        getSp().keva.storeString("telecom_code", "");
        getSp().keva.storeString("email", "");
        // Runs after setUserId(0L), so this reads back 0.
        StartupTimer.startTime = getUserId();
    }

    public final int getLoginSteps() {
        // Returns 1 when no step count has been stored.
        return getSp().keva.getInt("key_login_steps", 1);
    }

    public final int getUserClass() {
        return getSp().keva.getInt("user_class", 0);
    }

    public final long getUserId() {
        // Returns 0 when no id has been stored, which is also the value clear writes.
        return getSp().keva.getLong("userid", 0);
    }

    public final boolean isSkipLogin() {
        return getSp().keva.getBoolean("skip_login", false);
    }

    public final String getMobile() {
        String string = getSp().keva.getString("mobile", "");
        // A null from the store becomes an empty string, so callers never get null; the other
        // string getters do the same.
        return string == null ? "" : string;
    }

    public final String getSessionKey() {
        String string = getSp().keva.getString("sessionkey", "");
        return string == null ? "" : string;
    }

    public final String getTelecomCode() {
        String string = getSp().keva.getString("telecom_code", "");
        return string == null ? "" : string;
    }

    public final void setLoginSteps(int steps) {
        getSp().keva.storeInt("key_login_steps", steps);
    }

    public final void setTelecomCode(String telecomCode) {
        getSp().keva.storeString("telecom_code", telecomCode);
    }

    public final void setUserId(long userId) {
        getSp().keva.storeLong("userid", userId);
    }

    public final void setUserClass(int userClass) {
        getSp().keva.storeInt("user_class", userClass);
    }

    public final void setSessionKey(String sessionKey) {
        getSp().keva.storeString("sessionkey", sessionKey);
    }

    public final void setMobile(String mobile) {
        getSp().keva.storeString("mobile", mobile);
    }

    public final void setLogin(boolean login) {
        getSp().keva.storeBoolean("is_login", login);
    }
}
