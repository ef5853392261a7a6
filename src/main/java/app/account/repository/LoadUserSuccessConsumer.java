/*
 * Handles a load-user response that UserRepository.fetchUserData delivers on the main thread. A
 * response succeeds only when the message, its baseResp and its error are all present and the code
 * is 0. On failure only the code is logged and the cached user is left unchanged. On success the
 * response is cached into the shared in-memory user, that user is written to the database, and a
 * UserDataChangedEvent is posted.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.user.proto.PB_User$LoadUserResp;

import app.events.account.UserDataChangedEvent;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class LoadUserSuccessConsumer implements Consumer {
    /**
     * Id the request was made for; cacheLoadedUser stores it as the in-memory user's id.
     */
    public final long userId;

    public LoadUserSuccessConsumer(long userId) {
        this.userId = userId;
    }

    public void accept(Object result) {
        final String TAG = "account-UserRepository";
        PB_User$LoadUserResp message = (PB_User$LoadUserResp) result;

        Logger.d(TAG, "fetchUserData, loadUserRxJava start");
        boolean failed;

        // A null message, baseResp or error counts as a failure, the same as a non-zero code.
        if (message != null && message.baseResp != null && message.baseResp.error != null && message.baseResp.error.code == 0) {
            failed = false;
        } else {
            failed = true;
        }

        PB_User$LoadUserResp failedResp;
        if (failed) {
            failedResp = message;
        } else {
            failedResp = null;
        }

        if (failedResp != null) {
            Logger.d(TAG, "fetchUserData, loadUserRxJava callback, encounter error, code:" + (failedResp.baseResp != null && failedResp.baseResp.error != null ? Integer.valueOf(failedResp.baseResp.error.code) : null));
        } else {
            // Caching has to run before saveUserDataToDb below, because that call persists
            // getMemUser(); in the other order the database would get the previous values.
            UserRepository.shared.cacheLoadedUser(message, userId);

            Logger.d(TAG, "fetchUserData, stuClass: " + (message != null && message.userInfo != null
                ? Integer.valueOf(message.userInfo.stuGrade)
                : null));
            Logger.d(TAG, "fetchUserData, stuBoard: " + (message != null && message.userInfo != null
                ? Integer.valueOf(message.userInfo.board)
                : null));
            UserRepository.shared.saveUserDataToDb(UserRepository.shared.getMemUser());
            EventBus.getDefault().post(new UserDataChangedEvent());
            Logger.d(TAG, "fetchUserData, loadUserRxJava end");
        }

    }
}
