/*
 * Shares a ShareMediaPost through FacebookShareManager and turns the SDK outcome into this
 * platform's notifyCancel, notifySuccess or notifyFail. Each of the three outcomes then finishes
 * the activity. Activity results are passed to the manager's CallbackManager, which is obtained
 * the same way from the application context.
 */
package app.share.facebook;

import android.app.Activity;
import android.content.Intent;

import app.share.content.ShareMediaPost;
import app.share.error.ShareException;
import app.share.platform.SharePlatform;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

public final class ShareActivityHandler extends SharePlatform<ShareMediaPost> {
    @Override
    public void share() throws ShareException {
        // The manager is looked up from the application context, matching the lookup in
        // onActivityResult that feeds its callback manager.
        FacebookShareManager.factory.getInstance(this.activity.getApplicationContext()).share(activity, model, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                notifyCancel(new ShareException("facebook sdk cancel"));
                activity.finish();
            }

            @Override
            public void onSuccess(Sharer.Result data) {
                notifySuccess();
                activity.finish();
            }

            @Override
            public void onError(FacebookException error) {
                String message;
                // A null error or a null message both become an empty string, so ShareException
                // always gets a non-null message.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "";
                }

                notifyFail(new ShareException(message));

                activity.finish();
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int resultCode, Intent data, int requestCode) {
        // The parameters are reordered because CallbackManager takes requestCode first, then
        // resultCode and data. A null callbackManager skips forwarding.
        CallbackManager callbackManager = FacebookShareManager.factory.getInstance(activity.getApplicationContext()).callbackManager;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ShareActivityHandler(ShareMediaPost model, Activity activity) {
        super(model, activity);
    }

    @Override
    public boolean isRequestCodeValid(int requestCode) {
        // Every request code is accepted.
        return true;
    }
}
