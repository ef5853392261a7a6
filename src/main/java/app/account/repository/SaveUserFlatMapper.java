/*
 * Second stage of UserRepository.saveUserData: it runs on the IO scheduler with the server's
 * save-user response and turns that response into the next observable. If baseResp.error is
 * missing or its code is non-zero, the response becomes an empty observable, so the subscriber's
 * success consumer is never called. On success the saved fields are merged into the in-memory user
 * and the matching change events are posted. The entity is then inserted into the database, and
 * the insert's result becomes the emitted item.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import app.user.dao.UserEntity;
import app.user.dao.InsertUserCallable;
import app.database.DatabaseCache;
import app.events.account.UserDataChangedEvent;
import app.account.event.GradeChangedEvent;

import io.reactivex.Observable;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import org.greenrobot.eventbus.EventBus;

public final class SaveUserFlatMapper implements Function {
    /**
     * The entity the caller asked to save; it is merged into memory and inserted into the database
     * as given.
     */
    public final UserEntity entity;
    public final long userId;
    /**
     * The request body actually sent; its non-zero board and stuGrade decide which events are
     * posted.
     */
    public final Model_User$UserInfo info;

    public SaveUserFlatMapper(UserEntity entity, long userId, Model_User$UserInfo info) {
        this.entity = entity;
        this.userId = userId;
        this.info = info;
    }

    @Override
    public Object apply(Object it) {
        final String TAG = "account-UserRepository";

        PB_User$SaveUserResp message = (PB_User$SaveUserResp) it;

        Logger.d(TAG, "saveUserRxJava, flatMap");
        boolean failed;

        if (message.baseResp != null && message.baseResp.error != null && message.baseResp.error.code == 0) {
            failed = false;
        } else {
            failed = true;
        }
        PB_User$SaveUserResp failedResp;
        if (failed) {
            failedResp = message;
        } else {
            failedResp = null;
        }

        Object result;
        if (failedResp != null) {
            Logger.d(TAG, "saveUserData, saveUserRxJava callback, encounter error, code:" + (failedResp.baseResp != null && failedResp.baseResp.error != null ? Integer.valueOf(failedResp.baseResp.error.code) : null));
            result = Observable.empty();
        } else {
            // cloneToMem copies only non-empty, non-zero fields, so fields left unset in entity
            // keep their cached values.
            UserRepository.shared.cloneToMem(entity, userId);

            // saveUserData sets board only when the entity's stuBoard was non-zero, so a save that
            // does not touch the board posts no UserDataChangedEvent.
            if (info.board != 0) {
                EventBus.getDefault().post(new UserDataChangedEvent());
            }

            // In the same way, GradeChangedEvent is posted only when a non-zero grade was part of
            // the request.
            if (info.stuGrade != 0) {
                EventBus.getDefault().post(new GradeChangedEvent());
            }
            UserDao userDao = DatabaseCache.userDao;
            Object insertResult;
            if (userDao != null) {
                UserEntity entity = this.entity;
                UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
                // The insert itself runs only when flatMap subscribes to the returned observable,
                // which is still on the IO thread.
                Maybe insertion = Maybe.fromCallable(new InsertUserCallable(userDaoImpl, entity));
                if (insertion != null) {
                    insertResult = insertion.toObservable();
                } else {
                    insertResult = null;
                }
            } else {
                insertResult = null;

            }
            result = insertResult;
        }
        return result;
    }
}
