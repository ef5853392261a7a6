package app.share.facebook;

import android.app.Activity;
import android.content.Intent;

import app.share.content.ShareMediaPost;
import app.share.error.ShareException;
import app.share.platform.SharePlatform;
import f.g.i;
import f.g.l;
import f.g.y0.g;

public final class ShareActivityHandler extends SharePlatform<ShareMediaPost> {
    @Override
    public void share() throws ShareException {
        // Every outcome notifies first and then finishes the activity.
        FacebookShareManager.factory.getInstance(this.activity.getApplicationContext()).share(activity, model, new i<g.a>() {
            @Override
            public void a() {
                notifyCancel(new ShareException("facebook sdk cancel"));
                activity.finish();
            }

            @Override
            public void b(g.a data) {
                notifySuccess();
                activity.finish();
            }

            @Override
            public void a(l error) {
                String message;
                // A null error, or an error with no message, is reported with an empty message.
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
        // Results are routed to the shared manager's callbackManager, so callbacks registered
        // during share() receive them.
        f.g.g callbackManager = FacebookShareManager.factory.getInstance(activity.getApplicationContext()).callbackManager;
        if (callbackManager != null) {
            ((f.g.v0.e) callbackManager).a(requestCode, resultCode, data);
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
