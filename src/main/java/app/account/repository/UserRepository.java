/*
 * Keeps the signed-in user's profile in one shared in-memory UserEntity and keeps it in step with
 * the server and the local database. fetchUserData loads the profile; LoadUserSuccessConsumer then
 * calls cacheLoadedUser and saveUserDataToDb. saveUserData sends edited fields to the server, and
 * its SaveUserFlatMapper calls cloneToMem and inserts the entity. fetchCoins refreshes the coin
 * count through QueryCoinsSuccessConsumer. Network calls run on the network scheduler, database
 * work on the IO scheduler and final callbacks on the main thread, although SaveUserFlatMapper
 * changes the in-memory user on the IO scheduler. Grade changes are mirrored into AccountStore
 * through syncStuGrade.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$ThirdBind;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointReq;
import com.welsato.h.user.proto.PB_User$LoadUserReq;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import app.user.dao.UserEntity;
import app.user.dao.InsertUserCallable;
import app.database.DatabaseCache;
import account.session.AccountStore;
import app.common.result.ExecutorHub;
import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Used through the singleton shared; other classes in this package reach the cached user through
 * it.
 */
public final class UserRepository {
    public static final UserRepository shared;
    /**
     * The one in-memory user. Because the field is final, methods clear or overwrite its fields
     * instead of replacing it, and getMemUser hands out this same object.
     */
    public final static UserEntity memUser;

    /**
     * Holds the login service, resolved through LoginServiceProvider on first access; Kotlin's
     * default lazy mode is synchronized, so concurrent first calls share one lookup.
     */
    public static final Lazy loginService$delegate;

    static {
        shared = new UserRepository();
        loginService$delegate = LazyKt.lazy(LoginServiceProvider.INSTANCE);

        // Created once with userId 0, before any user is loaded; cacheLoadedUser, cloneToMem and
        // setMemUser fill it in later.
        memUser = new UserEntity(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);

    }

    /**
     * Every call goes through the Lazy, so the registry lookup happens only once.
     */
    public final ILoginService getLoginService() {
        Lazy delegate = loginService$delegate;
        return (ILoginService) delegate.getValue();
    }

    /**
     * Falls back to 0 when the login service reports no id, and that 0 is then used as both the
     * request id and the cached id.
     */
    public final long getUserId2() {
        Long userId = this.getLoginService().getUserId(BaseApplication.Companion.getInstance());
        return userId != null ? userId.longValue() : 0L;
    }

    /**
     * Writes to AccountStore only when the grade is non-zero and differs from the stored one. For
     * example, with 5 stored, stuClass 7 stores 7, while 0 or 5 leave it alone, so an unset grade
     * never clears it.
     */
    public final void syncStuGrade(int stuClass) {
        //sync stuGrade 同步 年级
        if (stuClass != 0 && stuClass != AccountStore.INSTANCE.getUserClass()) {
            AccountStore.INSTANCE.setUserClass(stuClass);
        }
    }

    /**
     * Inserts a user into the database on the IO scheduler, and only logging consumers see the
     * outcome on the main thread. The grade is synced right away, before the insert finishes.
     */
    public final void saveUserDataToDb(final UserEntity userEntity) {
        final String TAG = "account-UserRepository";

        Logger.d(TAG, "saveUserDataToDb, entry");
        // The callers in this package pass the shared in-memory user, so the insert gets an object
        // built by copy from every field rather than that user itself.
        UserEntity user2 = userEntity.copy(userEntity.userId, userEntity.stuClass, userEntity.stuBoard, userEntity.avatar, userEntity.phone, userEntity.language, userEntity.loginType, userEntity.nickName, userEntity.extraInfo, userEntity.facebookLogin, userEntity.facebookNickName, userEntity.googleLogin, userEntity.email, userEntity.writeTime, userEntity.coins, userEntity.status);
        UserDao userDao = DatabaseCache.userDao;
        // Without an initialized DAO the insert is skipped with no log, but the grade sync below
        // still runs.
        if (userDao != null) {
            UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
            Maybe.fromCallable(new InsertUserCallable(userDaoImpl, user2)).toObservable().subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveDbSuccessConsumer(), new SaveDbErrorConsumer());

        }
        Integer stuClass = userEntity.stuClass;
        if (stuClass != null) {
            int grade = stuClass.intValue();
            shared.syncStuGrade(grade);
        }

    }

    /**
     * Clears the in-memory user to empty strings and zeros and resets the stored class to 0. The
     * userEntity argument is not read and no database call is made; coins, loginType, extraInfo,
     * writeTime and status keep their values.
     */
    public final void deleteUserDataToDb(UserEntity userEntity) {
        final String TAG = "account-UserRepository";

        Logger.d(TAG, "deleteUserDataToDb, entry");
        Logger.d(TAG, "clearMem, entry");
        memUser.avatar = "";
        memUser.phone = "";
        memUser.stuClass = 0;
        memUser.stuBoard = 0;
        memUser.language = "";
        memUser.nickName = "";
        memUser.userId = 0L;
        memUser.facebookLogin = 0;
        memUser.googleLogin = 0;
        memUser.email = "";
        memUser.facebookNickName = "";

        // Calls setUserClass directly because syncStuGrade ignores 0 and could not clear the
        // class.
        AccountStore.INSTANCE.setUserClass(0);
    }

    /**
     * Does nothing unless the login service reports a logged-in user. retry(1) resubscribes once
     * on error, so at most two requests go out before QueryCoinsErrorConsumer runs; onSuccess may
     * be null.
     */
    public final void fetchCoins(Function1<? super Long, Unit> onSuccess) {
        BaseApplication application = BaseApplication.Companion.getInstance();
        if (ServiceRegistry.getService(ILoginService.class)
            .isLogin(application)) {
            Pb_In_Service.queryPointRxJava(new PB_SSUGC$QueryPointReq()).retry(1L)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryCoinsSuccessConsumer(onSuccess),
                QueryCoinsErrorConsumer.INSTANCE);
        }
    }

    /**
     * Overwrites the in-memory user field by field from source, nulls included, unlike cloneToMem,
     * which skips empty values. A null source changes nothing, and facebookNickName and coins are
     * never touched.
     */
    public final void setMemUser(UserEntity source, long userId) {
        final UserEntity userEntity = source;
        if (userEntity != null) {
            memUser.userId = userId;
            memUser.nickName = userEntity.nickName;
            memUser.language = userEntity.language;
            memUser.stuBoard = userEntity.stuBoard;
            memUser.stuClass = userEntity.stuClass;
            memUser.phone = userEntity.phone;
            memUser.avatar = userEntity.avatar;
            memUser.googleLogin = userEntity.googleLogin;
            memUser.facebookLogin = userEntity.facebookLogin;
            memUser.email = userEntity.email;

            Integer stuClass = userEntity.stuClass;
            if (stuClass != null) {
                int grade = stuClass.intValue();
                shared.syncStuGrade(grade);
            }
        }
    }

    /**
     * Merges a saved entity into the in-memory user and copies only values that carry data:
     * non-null, non-empty strings, non-null, non-zero numbers and bind flags other than -1. For
     * example, a src with an empty nickName and stuClass 8 keeps the cached nickname, sets class 8
     * and syncs 8 to AccountStore. Avatar, coins and facebookNickName are never copied here.
     */
    public final void cloneToMem(UserEntity src, long userId) {
        final String TAG = "account-UserRepository";

        Logger.d(TAG, "cloneMemNeeded, userEntity:" + src);
        if (src != null) {
            // The id comes from the parameter, not from src, and is set even when every other
            // field is skipped.
            memUser.userId = userId;
            // target is only a flag: non-null means the field just checked passed and should be
            // copied.
            UserRepository target = null;
            if (src.nickName != null) {
                CharSequence nickName;
                if ((nickName = src.nickName) != null) {
                    CharSequence it = nickName;
                    if (it.length() != 0) {
                        target = shared;
                    }
                }
                if (target != null) {
                    memUser.nickName = src.nickName;
                }
            }

            target = null;
            if (src.language != null) {
                CharSequence language;
                if ((language = src.language) != null) {
                    CharSequence value = language;
                    if (value.length() != 0) {
                        target = shared;
                    }
                }
                if (target != null) {
                    memUser.language = src.language;
                }
            }

            if (src.stuBoard != null) {
                int board = src.stuBoard.intValue();
                if (board != 0) {
                    memUser.stuBoard = board;
                }
            }

            if (src.stuClass != null) {
                int grade = src.stuClass.intValue();
                if (grade != 0) {
                    memUser.stuClass = grade;
                    shared.syncStuGrade(grade);
                }
            }

            target = null;
            if (src.phone != null) {
                CharSequence phone;
                if ((phone = src.phone) != null) {
                    CharSequence value = phone;
                    if (value.length() != 0) {
                        target = shared;
                    }
                }
                if (target != null) {
                    memUser.phone = src.phone;
                }
            }

            // -1 marks an unknown bind state and is not copied; a missing value is
            target = null;
            boolean copyGoogle;
            if (src.googleLogin == null || src.googleLogin.intValue() != -1) {
                copyGoogle = true;
            } else {
                copyGoogle = false;
            }
            if (copyGoogle) {
                target = shared;
            }
            if (target != null) {
                memUser.googleLogin = src.googleLogin;
            }

            target = null;
            boolean copyFacebook;
            if (src.facebookLogin == null || src.facebookLogin.intValue() != -1) {
                copyFacebook = true;
            } else {
                copyFacebook = false;
            }
            if (copyFacebook) {
                target = shared;
            }
            if (target != null) {
                memUser.facebookLogin = src.facebookLogin;
            }

            target = null;
            if (src.email != null) {
                CharSequence email;
                if ((email = src.email) != null) {
                    CharSequence value = email;
                    if (!(value.length() == 0)) {
                        target = shared;
                    }
                }
                if (target != null) {
                    memUser.email = src.email;
                }
            }
        }
    }

    /**
     * Sends the non-empty fields of userEntity to the server; once the server accepts them,
     * SaveUserFlatMapper merges them into memory and the database. The user id and mobile come
     * from the login service, not from userEntity. onSuccess receives the result of the database
     * insert, and when it is null SaveUserSuccessConsumer is used instead. The returned
     * subscription can be handed to disposeQuietly.
     */
    public final Disposable saveUserData(UserEntity userEntity, Consumer<Void> onSuccess) {
        UserEntity source;
        final String TAG = "account-UserRepository";

        source = userEntity;

        Logger.d(TAG, "saveUserData, total userEntity:" + userEntity);
        final long userId = this.getUserId2();
        String mobile = this.getLoginService().getMobile(BaseApplication.Companion.getInstance());

        Logger.d(TAG, "saveUserData, entry, userid:" + userId + ", mobile:" + mobile);
        // info starts with only the user id, and each block below sets one field only when the
        // source value is non-empty or non-zero.
        final Model_User$UserInfo info = new Model_User$UserInfo();
        info.userId = userId;
        UserRepository target = null;
        if (source.nickName != null) {
            CharSequence nickName;
            if ((nickName = source.nickName) != null) {
                CharSequence it = nickName;
                if (it.length() != 0) {
                    target = this;
                }
            }
            if (target != null) {
                info.nickName = source.nickName;
            }
        }

        target = null;
        if (source.language != null) {
            CharSequence language;
            if ((language = source.language) != null) {
                CharSequence value = language;
                if (value.length() != 0) {
                    target = this;
                }
            }

            if (target != null) {
                info.appLanguage = source.language;
            }
        }

        // Derive the avatar key that is sent to the server
        String src = source.avatar;
        Logger.d(TAG, "getToskey, src avatar: " + src);
        String result;
        // A null or empty avatar gives an empty key, and the check further down keeps it out of
        // info.icon.
        if (src != null && src.length() != 0) {
            if (StringsKt.startsWith(src, "", false)) {
                result = src;
                Logger.d(TAG, "getToskey, result avatar: " + result);
            } else if (!StringsKt.contains(src, "", false)) {
                Logger.d(TAG, "getToskey, result avatar: empty2");
                result = "";
            } else {
                String after = StringsKt.substringAfter(src, "", src);
                String key = StringsKt.substringBefore(after, "", after);
                result = (new StringBuilder("")).append(key).toString();
                Logger.d(TAG, "getToskey, result avatar: " + result);
            }
        } else {
            Logger.d(TAG, "getToskey, result avatar: empty1");
            result = "";
        }

        target = null;
        if (result != null && result.length() != 0) {

            target = this;
        }

        // info.icon is set only for a non-empty key, so a save without an avatar leaves the icon
        // unset.
        if (target != null) {
            info.icon = result;
        }

        target = null;
        if (mobile != null && mobile.length() != 0) {
            target = this;
        }

        // Because mobile comes from the login session, any save with a known mobile sends it
        // again, even when userEntity did not change it.
        if (target != null) {
            info.mobile = mobile;
        }

        if (source.stuClass != null) {
            int grade = source.stuClass.intValue();
            if (grade != 0) {
                info.stuGrade = grade;
            }
        }

        if (source.stuBoard != null) {
            int board = source.stuBoard.intValue();
            if (board != 0) {
                info.board = board;
            }
        }

        target = null;
        if (source.email != null) {
            CharSequence email;
            if ((email = source.email) != null) {
                CharSequence value = email;
                boolean empty;
                if (value != null) {
                    if (value.length() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }

                    if (!empty) {
                        target = this;
                    }
                }
            }
            if (target != null) {
                info.email = source.email;
            }
        }


        final PB_User$SaveUserReq req = new PB_User$SaveUserReq();
        req.userInfo = info;

        // The request runs on the network scheduler with one retry, the flatMap on the IO
        // scheduler and the subscriber on the main thread. The later subscribeOn does not move the
        // request, because in RxJava the subscribeOn closest to the source decides.
        Observable observable = Pb_In_Service.saveUserRxJava(req).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(ExecutorHub.INSTANCE.getIoScheduler())
            .flatMap(new SaveUserFlatMapper(source, userId, info)).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());

        Consumer consumer = onSuccess;

        if (onSuccess == null) {
            consumer = SaveUserSuccessConsumer.INSTANCE;
        }
        Disposable disposable = null;
        if (observable != null) {
            // The error consumer is always the shared logger, so callers learn about failures only
            // by onSuccess never running.
            disposable = observable.subscribe(consumer, SaveUserErrorConsumer.INSTANCE);
        }

        return disposable;
    }

    /**
     * Copies a loaded profile into the in-memory user. Name, language, board, class, avatar and
     * email are replaced, and they become null when userInfo is absent; phone and coins are kept.
     * Both bind flags are reset to -1 and then set to 1 for each google or facebook entry in
     * thirdBindList, and the facebook entry also supplies facebookNickName. Next, a cached
     * language that differs from the app's current one is pushed to the server through
     * saveUserData.
     */
    public final void cacheLoadedUser(PB_User$LoadUserResp message, long userId) {
        if (message != null) {
            memUser.userId = userId;
            memUser.nickName = message.userInfo != null?message.userInfo.nickName:null;
            memUser.language = message.userInfo != null?message.userInfo.appLanguage:null;
            memUser.stuBoard = message.userInfo != null?Integer.valueOf(message.userInfo.board):null;
            memUser.stuClass = message.userInfo != null?Integer.valueOf(message.userInfo.stuGrade):null;
            memUser.avatar = message.userInfo != null?message.userInfo.icon:null;
            memUser.email = message.userInfo != null?message.userInfo.email:null;
            // -1 is the unknown state that cloneToMem refuses to copy; a matching bind entry below
            // raises it to 1, and an account with no entry keeps -1.
            memUser.googleLogin = -1;
            memUser.facebookLogin = -1;
            memUser.facebookNickName = "";
            Model_User$UserInfo userInfo = message.userInfo;
            if (userInfo != null) {
                Iterable thirdBindList;
                if ((thirdBindList = userInfo.thirdBindList) != null) {
                    Collection mapped = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(thirdBindList, 10)));
                    Iterator iterator = thirdBindList.iterator();

                    while (iterator.hasNext()) {
                        Model_User$ThirdBind bind = (Model_User$ThirdBind) iterator.next();
                        if (Intrinsics.areEqual(bind.platform, "google")) {
                            memUser.googleLogin = 1;
                        } else if (Intrinsics.areEqual(bind.platform, "facebook")) {
                            memUser.facebookLogin = 1;
                            memUser.facebookNickName = bind.platformScreenName;
                        }

                        mapped.add(Unit.INSTANCE);
                    }
                }
            }
        }

        // This comparison also runs when message is null, and then it uses whatever language is
        // already cached.
        IMainService mainService = ServiceRegistry.getService(IMainService.class);
        final String appLanguage = mainService.currentAppLanguage();
        final String memLanguage = memUser.language;

        if (!Intrinsics.areEqual(memLanguage, appLanguage)) {
            // All constructor arguments are null except the id 0 and appLanguage; saveUserData
            // uses this entity to send the app's language to the server.
            final UserEntity languageEntity = new UserEntity(0L, null, null, null, null, appLanguage, null, null, null, null, null, null, null, null, null, null, 65503);
            this.saveUserData(languageEntity, null);
        }

        if (message != null) {
            Model_User$UserInfo loadedInfo = message.userInfo;
            if (loadedInfo != null) {
                // Grade is synced last, from the server's value; syncStuGrade ignores a 0.
                shared.syncStuGrade(loadedInfo.stuGrade);
            }
        }

    }

    /**
     * Requests the current user's profile on the network scheduler with one retry and handles the
     * reply on the main thread. The id is read once here and passed to LoadUserSuccessConsumer, so
     * the cached id always matches the request. Disposing the returned Disposable stops the reply
     * from reaching the consumers.
     */
    public final Disposable fetchUserData() {
        final String TAG = "account-UserRepository";

        long userId = this.getUserId2();

        Logger.d(TAG, "fetchUserData, userId: " + userId);
        PB_User$LoadUserReq req = new PB_User$LoadUserReq();
        req.userId = userId;
        Disposable disposable = Pb_In_Service.loadUserRxJava(req).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadUserSuccessConsumer(userId), new LoadUserErrorConsumer());

        return disposable;
    }

    /**
     * Disposes only a non-null subscription that is still active, so it can be called again and
     * again, or with the null that saveUserData can return.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            Disposable active = disposable;
            if (active.isDisposed()) {
                active = null;
            }

            if (active != null) {
                active.dispose();
            }

        }
    }

    /**
     * Returns the shared object itself, so changes made by callers, such as
     * QueryCoinsSuccessConsumer setting coins, go straight into the cache.
     */
    public final UserEntity getMemUser() {
        return memUser;
    }
}
