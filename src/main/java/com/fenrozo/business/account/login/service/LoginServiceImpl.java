/*
 * Implements the app's login service. It answers login-state and user-field queries from the
 * account store and the in-memory user, opens the login page, and wires up token refresh and
 * session-expiry handling once in init. Logout runs in two stages: a server checkout request whose
 * Boolean result reaches LogoutConsumer on the main thread, then an SDK logout. A session-expired
 * event from the account manager leads to handleSessionExpired, which signs out of Google when
 * needed, resets the database to the "0" user and notifies the push, message and IM services. The
 * static loginSource, loginPending and initialized fields are shared state that Companion also
 * reads and writes.
 */
package com.fenrozo.business.account.login.service;

import android.app.Activity;
import android.content.Context;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.bytedance.keva.Keva;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigReq;
import com.welsato.h.user.proto.PB_User$LoadUserReq;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$UserCheckOutReq;
import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.LoginAction;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.im.IImService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;

import account.login.callback.AppEnvironment;
import account.login.callback.Defaults;
import account.login.service.CheckOutResultMapper;
import account.login.service.ErrorToFalseMapper;
import account.login.service.LoginServiceCallback;
import account.login.service.LoginServiceErrorLogger;
import account.login.service.OdinIdConsumer;
import account.session.AccountStore;
import passport.api.AccountApi;
import accountsdk.api.AccountEvent;
import accountsdk.api.AccountListener;
import accountsdk.api.AccountManager;
import accountsdk.impl.AccountManagerImpl;
import accountsdk.platform.facebook.FacebookLoginAdapter;
import accountsdk.platform.google.GoogleLoginAdapter;
import app.auth.provider.service.LoginServiceLoader;
import app.account.login.ChangeLanguageDialogManager;
import app.account.login.LoginActionHolder;
import app.account.repository.LoadUserMapper;
import app.account.repository.SelectUserCallback;
import app.account.repository.SelectUserErrorCallback;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.base.page.ChannelConfig;
import app.base.page.StartupTimer;
import app.common.result.ExecutorHub;
import app.database.DatabaseCache;
import app.database.DatabaseManager;
import f.a.b.j.model.Tag;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import app.user.dao.FindUserCallable;
import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import app.user.dao.UserEntity;
import app.util.MetaDataReader;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import androidx.fragment.app.FragmentManager;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import netsdk.env.EnvironmentConfig;
import netsdk.token.TokenClient;
import netsdk.token.TokenConfig;
import netsdk.token.TokenManager;

import org.greenrobot.eventbus.EventBus;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import java.util.Objects;
import tracking.report.EventReporter;

public final class LoginServiceImpl implements ILoginService {
    /**
     * Companion gives static-style access to the three shared fields below.
     */
    public static final LoginServiceImpl.Companion Companion = new LoginServiceImpl.Companion((DefaultConstructorMarker)null);
    /**
     * Source tag passed to the latest login call that opened the login page; it stays unchanged
     * when the user was already logged in.
     */
    public static String loginSource = "";
    /**
     * Set to true when login opens the login page; nothing in this class sets it back, which is
     * left to Companion.setLoginPending.
     */
    public static boolean loginPending;
    /**
     * Guards init so its setup runs once; it is set only as init's last step, so a call that
     * throws partway leaves it false and the next call repeats every step.
     */
    public static boolean initialized;

    @Override
    public void clearLoginInfo(Context context) {
        // Resets the database to the one keyed "0" before clearing the account store.
        // clearUserInfo differs: it keeps the database and only deletes the in-memory user's row.
        DatabaseManager.companion.deleteAndOpen("0");
        AccountStore.INSTANCE.clear();
    }

    @Override
    public void clearUserInfo(Context context) {
        AccountStore.INSTANCE.clear();
        // The in-memory user is read after the store is cleared, and that user's row is then
        // deleted from the database.
        UserEntity entity = UserRepository.shared.getMemUser();
        UserRepository.shared.deleteUserDataToDb(entity);
    }

    @Override
    public void fetchCoins(Function1<? super Long, Unit> callback) {
        // Coins are fetched only when the UGC service reports its feature shown; otherwise the
        // callback is never invoked.
        if (ServiceRegistry.getService(IUgcService.class).showUgcFeature()) {
            UserRepository.shared.fetchCoins(callback);
        }

    }

    @Override
    public String getAvatar(Context context) {
        String avatar = UserRepository.shared.getMemUser().avatar;
        // A null avatar becomes an empty string; getNickName has no such guard and may return
        // null.
        return avatar == null ? "" : avatar;
    }

    @Override
    public long getCoins() {
        Long coins = UserRepository.shared.getMemUser().coins;
        // A missing coin count reads as 0.
        return coins != null ? coins.longValue() : 0L;
    }

    @Override
    public String getMobile(Context context) {
        return AccountStore.INSTANCE.getMobile();
    }

    @Override
    public String getNickName(Context context) {
        return UserRepository.shared.getMemUser().nickName;
    }

    @Override
    public String getSessionId(Context context) {
        return AccountStore.INSTANCE.getSessionKey();
    }

    @Override
    public Long getUserId(Context context) {
        return AccountStore.INSTANCE.getUserId();
    }

    @Override
    public String getTTToken() {
        // Returns null until TokenManager.initialized is set, which init does right after creating
        // TokenClient.instance.
        return TokenManager.initialized ? TokenClient.instance.getToken() : null;
    }

    @Override
    public void init(Context context) {
        if (!initialized) {
            // When the debug service reports isBoeEnabled, the test environment is set to Defaults
            // before EnvironmentConfig.init runs.
            if (ServiceRegistry.getService(IDebugService.class).isBoeEnabled()) {
                EnvironmentConfig.testEnvironment = Defaults.INSTANCE;
            }

            EnvironmentConfig.init(new AppEnvironment(), true);
            TokenConfig config = new TokenConfig();
            // The token is refreshed every 600000 ms, that is 10 minutes, with auto update on.
            config.updateInterval = 600000L;
            config.autoUpdate = true;
            // The six hosts form the token whitelist; a non-empty list marks hostsConfigured and
            // applies the hosts to the config before the client is built from it.
            String[] strArr = new String[] {"host1.example", "host2.example", "host3.example", "host4.example", "host5.example", "host6.example"};
            Collection whiteList;
            if (strArr.length > 0) {
                whiteList = Arrays.asList(strArr);
            } else {
                whiteList = EmptyList.INSTANCE;
            }
            if (whiteList != null && whiteList.size() > 0) {
                config.hostsConfigured = true;
                config.hosts.addAll(whiteList);
                config.applyHosts();
            }

            // The token client is built from this config only if TokenManager is not yet
            // initialized; the client copies TokenManager.enabled and is stopped if it is disabled
            // and already started.
            if (!TokenManager.initialized) {
                TokenClient.instance = new TokenClient(context, config);
                TokenClient client = TokenClient.instance;
                client.enabled = TokenManager.enabled;
                if (!client.enabled && TokenClient.started) {
                    client.stop();
                }
                TokenManager.initialized = true;
                // hosts registered before the client existed are handed over now
                if (TokenManager.pendingHosts.size() != 0) {
                    TokenClient current = TokenClient.instance;
                    Collection pending = TokenManager.pendingHosts;
                    TokenConfig clientConfig = current.config;
                    if (clientConfig != null && pending != null && pending.size() > 0) {
                        clientConfig.hostsConfigured = true;
                        clientConfig.hosts.addAll(pending);
                        clientConfig.applyHosts();
                    }
                    // The pending list is emptied and dropped, so the hand-over happens only once.
                    TokenManager.pendingHosts.clear();
                    TokenManager.pendingHosts = null;
                }
            }

            // Turns token handling on and records TokenManager.enabled as true, so the manager
            // flag and the client agree.
            if (TokenManager.initialized && true != TokenManager.enabled) {
                TokenClient client = TokenClient.instance;
                client.enabled = true;
                if (!client.enabled && TokenClient.started) {
                    client.stop();
                }
                TokenManager.enabled = true;
            }

            // The saved user id is also stored in StartupTimer.startTime.
            StartupTimer.startTime = AccountStore.INSTANCE.getUserId();
            Logger.i("account-LoginServiceImpl", "init, check userId: " + AccountStore.INSTANCE.getUserId());
            // With a stored user id of 0, an SDK logout is started; its reply is only logged, by
            // LogoutLogCallback.
            if (AccountStore.INSTANCE.getUserId() == 0L) {
                AccountApi.logout(context, "user_logout", null, new LogoutLogCallback()).start();
            }

            AccountManager accountManager = AccountManagerImpl.getInstance(context);
            // The listener captures the context passed to init and calls onSessionExpired with it.
            AccountListener eventListener = new AccountListener() {
                @Override
                public final void onEvent(AccountEvent event) {
                    // types 1 and 2 both report an expired session
                    if (event != null && event.type == 2 || event != null && event.type == 1) {
                        Logger.i("account-LoginServiceImpl", "init, onSessionExpired: " + event.message + ", type : " + event.type);
                        LoginServiceImpl.this.onSessionExpired(context);
                    }
                }
            };
            ((AccountManagerImpl) accountManager).addListener(eventListener);
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
            // The Facebook and Google login adapters are registered with the application context
            // rather than the given context.
            LoginServiceLoader.init(context.getApplicationContext(), new FacebookLoginAdapter(), new GoogleLoginAdapter("YOUR_GOOGLE_CLIENT_ID"));
            initialized = true;
        }
    }

    @Override
    public void login(Context context, String source) {
        // A user who is already logged in gets a toast with duration 1 instead of the login page,
        // and loginSource and loginPending stay as they were.
        if (this.isLogin(context)) {
            String toast = BaseApplication.Companion.getInstance().getString(R.string.cj);
            ToastUtils.INSTANCE.showWithDuration(context, toast, 1);
        } else {
            Logger.i("account-LoginServiceImpl", "login");
            LoginActivity.Companion.start(context);
            loginSource = source;
            loginPending = true;
        }

    }

    @Override
    public void loginAndAction(Context context, LoginAction action) {
        // When logged in, the action runs at once. Otherwise login starts with an empty source and
        // the action is stored in LoginActionHolder.loginAction, overwriting any earlier action.
        if (this.isLogin(context)) {
            action.onLoginSuccess();
        } else {
            this.login(context, "");
            LoginActionHolder.loginAction = action;
        }

    }

    @Override
    public void logout(Context context) {
        // No track handler is passed, so there is no page to report the logout result to.
        this.logout(context, (TrackHandler)null);
    }

    @Override
    public boolean isLogin(Context context) {
        // Logged in requires the stored is_login flag to be true and the session key to be
        // non-empty; for example, is_login true with an empty key returns false.
        Keva keva = AccountStore.INSTANCE.getSp().keva;
        boolean loggedIn = false;
        if (keva.getBoolean("is_login", false)) {
            CharSequence sessionKey = AccountStore.INSTANCE.getSessionKey();
            if (sessionKey != null && sessionKey.length() != 0) {
                loggedIn = true;
            }
        }
        return loggedIn;
    }

    @Override
    public boolean isLoginStepFinished() {
        // Login steps count as finished only at exactly 100.
        return AccountStore.INSTANCE.getLoginSteps() == 100;
    }

    @Override
    public void onSessionExpired(Context context) {
        Logger.i("account-LoginServiceImpl", "onSessionExpired");
        this.handleSessionExpired(context);
    }

    @Override
    public void preInit(Context context) {
        boolean alreadyInitialized = initialized;
    }

    @Override
    public void saveAvatar(Context context, String url) {
    }

    @Override
    public void setStateForMain() {
        AccountStore.INSTANCE.getSp().keva.storeBoolean("skip_login", true);
    }

    @Override
    public boolean showChangeLanguageDialog(Activity activity, FragmentManager fragmentManager) {
        return ChangeLanguageDialogManager.instance.showChangeLanguageDialog(activity, fragmentManager);
    }

    @Override
    public Observable<PB_User$LoadUserResp> initUserData(Context context) {
        // Opens the database keyed by the current user id, then starts two reads: a local query
        // for that user, run on the IO scheduler and delivered on the main thread to
        // SelectUserCallback, and a server LoadUser request.
        long currentUserId = UserRepository.shared.getUserId2();
        DatabaseManager.companion.openDatabase(String.valueOf(currentUserId));
        Logger.d("account-UserRepository", "initData, start, userId: " + currentUserId);
        UserDao userDao = DatabaseCache.userDao;
        Disposable disposable;
        // Without a user DAO, or if any step of the chain yields null, no local query runs and
        // LoadUserMapper receives a null disposable.
        if (userDao != null) {
            UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user where user_id = ? limit 1", 1);
            query.bindLong(1, currentUserId);
            Maybe source = Maybe.fromCallable(new FindUserCallable(userDaoImpl, query));
            Observable observable;
            Observable subscribedOn;
            Observable observedOn;
            if (source != null && (observable = source.toObservable()) != null && (subscribedOn = observable.subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())) != null
                    && (observedOn = subscribedOn.observeOn(AndroidSchedulers.mainThread())) != null) {
                disposable = observedOn.subscribe(new SelectUserCallback(currentUserId), new SelectUserErrorCallback());
            } else {
                disposable = null;
            }
        } else {
            disposable = null;
        }
        Logger.d("account-UserRepository", "initData, mid");
        PB_User$LoadUserReq param = new PB_User$LoadUserReq();
        param.userId = currentUserId;
        // The server request is retried once, so it is tried at most twice; LoadUserMapper gets
        // the local query's disposable and the user id.
        return Pb_In_Service.loadUserRxJava(param).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).map(new LoadUserMapper(disposable, currentUserId));
    }

    @Override
    public void login(Context context) {
        this.login(context, "");
    }

    @Override
    public void logout(Context context, TrackHandler track) {
        Logger.i("account-LoginServiceImpl", "logout");
        // A weak reference, so the pending requests do not keep the page's track handler alive.
        WeakReference mTrack = new WeakReference<>(track);
        // The checkout result is mapped to a Boolean and retried twice; a final error becomes
        // false through ErrorToFalseMapper, so a failed checkout still reaches LogoutConsumer.
        Pb_In_Service.userCheckOutRxJava(new PB_User$UserCheckOutReq()).map(CheckOutResultMapper.INSTANCE).retry(2L).onErrorReturn(ErrorToFalseMapper.INSTANCE)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogoutConsumer(this, context, mTrack));
    }

    /**
     * Gets the server checkout result of logout and then runs the SDK logout, whose reply
     * (LoginServiceCallback) clears the session, shows the toast and reports to the page that
     * asked; the page is held weakly.
     */
    public static final class LogoutConsumer implements Consumer {
        public final LoginServiceImpl impl;
        public final Context context;
        public final WeakReference trackHandlerProvider;

        public LogoutConsumer(LoginServiceImpl impl, Context context, WeakReference trackHandlerProvider) {
            this.impl = impl;
            this.context = context;
            this.trackHandlerProvider = trackHandlerProvider;
        }

        @Override
        public void accept(Object it) {
            // The checkout result is only logged; the SDK logout starts whether it was true or
            // false.
            Logger.i("account-LoginServiceImpl", "logout, result:" + (Boolean) it);
            AccountApi.logout(context, "user_logout", null, new LoginServiceCallback(this)).start();
        }
    }

    public final void showToast(Context context, String toast) {
        // A null toast is ignored; toasts here use duration 0.
        if (toast != null) {
            ToastUtils.INSTANCE.showWithDuration(context, toast, 0);
        }

    }

    public final void reportLogoutResult(boolean isSuccess, TrackHandler trackHandler) {
        // Reporting needs the page's track handler; without one, nothing is sent.
        if (trackHandler == null) {
            return;
        }
        TrackEvent event = TrackEvent.create("user_logout");
        // is_success is sent as 1 or 0.
        event.putInt("is_success", isSuccess ? 1 : 0);
        EventReporter.report(trackHandler, event);

    }

    public final void handleSessionExpired(Context context) {
        // Google sign-out happens only for users whose in-memory googleLogin is 1, and uses the
        // same client id that init gives the Google adapter.
        Integer googleLogin = UserRepository.shared.getMemUser().googleLogin;
        if (googleLogin != null && googleLogin.intValue() == 1) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            builder.requestIdToken("YOUR_GOOGLE_CLIENT_ID");
            builder.requestEmail();
            GoogleSignInOptions options = builder.build();
            Objects.requireNonNull(options);
            GoogleSignIn.getClient(context, options).signOut();
        }

        // Steps run in this order: reset the database to "0", then clearUserInfo clears the store
        // and deletes the in-memory user's row, then user data is fetched again.
        DatabaseManager.companion.deleteAndOpen("0");
        this.clearUserInfo(context);
        UserRepository.shared.fetchUserData();
        // Posts a Tag event on the default EventBus, then notifies the push, message and IM
        // services.
        EventBus.getDefault().post(new Tag(null, 1));
        ServiceRegistry.getService(IPushService.class).logout();
        ServiceRegistry.getService(IMsgService.class).onMsgDetect(BaseApplication.Companion.getInstance());
        ServiceRegistry.getService(IImService.class).logoutIM();
        BaseApplication application = BaseApplication.Companion.getInstance();
        // The channel metadata is read once and cached in ChannelConfig; only when it equals
        // local_test is the settings request with needOdinId sent.
        if (!ChannelConfig.localTestChecked) {
            ChannelConfig.isLocalTest = Intrinsics.areEqual("local_test", MetaDataReader.from(application).get("meta_umeng_channel"));
            ChannelConfig.localTestChecked = true;
        }
        if (ChannelConfig.isLocalTest) {
            PB_SS_Settings$GetSSConfigReq req = new PB_SS_Settings$GetSSConfigReq();
            req.needOdinId = true;
            try {
                EventReporter.applySchedulers(Pb_In_Service.getSSConfigRxJava(req)).subscribe(OdinIdConsumer.INSTANCE, LoginServiceErrorLogger.INSTANCE);
            } catch (Throwable ignored) {
                // the settings request is best effort
            }
        }
    }

    public static final class Companion {
        public final String getLoginSource() {
            return LoginServiceImpl.loginSource;
        }

        public final void setLoginSource(String value) {
            LoginServiceImpl.loginSource = value;
        }

        /**
         * Apart from this setter, nothing shown sets loginPending back to false.
         */
        public final void setLoginPending(boolean value) {
            LoginServiceImpl.loginPending = value;
        }

        public final boolean isLoginPending() {
            return LoginServiceImpl.loginPending;
        }

        public final boolean isInitialized() {
            return LoginServiceImpl.initialized;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
