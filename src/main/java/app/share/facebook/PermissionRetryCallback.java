/*
 * Handles the result of a login started to share a ShareMediaPost. On success the returned token
 * becomes current. If the newly granted permissions include the manager's publishPermission, the
 * post is shared without UI; otherwise the share dialog is shown. The first login error also falls
 * back to the dialog, and later errors and any cancel go straight to the wrapped callback.
 */
package app.share.facebook;

import android.app.Activity;

import app.share.content.ShareMediaPost;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.Set;

public final class PermissionRetryCallback implements FacebookCallback<LoginResult> {
    /**
     * Starts false. It turns true after the first error, so only one dialog fallback happens.
     */
    public boolean loginRetried;
    public final ShareMediaPost content;
    public final FacebookShareManager manager;
    public final FacebookCallback callback;
    public final Activity activity;

    @Override
    public void onError(FacebookException error) {
        if (loginRetried) {
            callback.onError(error);
        } else {
            manager.showShareDialog(activity, content.link, content.description, callback);
            // The flag is set after the dialog is requested, so a second onError reports to
            // callback instead of reopening the dialog.
            loginRetried = true;
        }
    }

    @Override
    public void onSuccess(LoginResult result) {
        Set<String> accessTokenPermission;
        // The result's token becomes the current one before the granted permissions are checked.
        if (result != null) {
            AccessToken.setCurrentAccessToken(result.getAccessToken());
            accessTokenPermission = result.getRecentlyGrantedPermissions();
        } else {
            accessTokenPermission = null;
        }

        // A null result, null permissions or a missing publish permission all take the dialog
        // path.
        if (accessTokenPermission != null && accessTokenPermission.contains(manager.publishPermission)) {
            manager.shareSilently(content.title, content.link, content.description, callback);
        } else {
            manager.showShareDialog(activity, content.link, content.description, callback);
        }
    }

    public PermissionRetryCallback(ShareMediaPost content, FacebookShareManager manager, FacebookCallback callback, ShareMediaPost model, Activity activity) {
        this.content = content;
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
