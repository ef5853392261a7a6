package app.share.facebook;

import android.app.Activity;

import app.share.content.ShareMediaPost;
import f.g.i;
import f.g.l;
import f.g.w0.r;

import java.util.Set;

public final class PermissionRetryCallback implements i<r> {
    public boolean loginRetried;
    public final ShareMediaPost content;
    public final FacebookShareManager manager;
    public final i callback;
    public final Activity activity;

    @Override
    public void a(l error) {
        // The first error falls back to the share dialog. Only a later error reaches the callback.
        if (loginRetried) {
            callback.a(error);
        } else {
            manager.showShareDialog(activity, content.link, content.description, callback);
            loginRetried = true;
        }
    }

    @Override
    public void b(r result) {
        Set<String> accessTokenPermission;
        // result.a is passed to f.g.a.a before the granted permissions are checked.
        if (result != null) {
            f.g.a.a(result.a);
            accessTokenPermission = result.a();
        } else {
            accessTokenPermission = null;
        }

        // If publish permission was granted, the post is shared silently; otherwise the dialog is
        // shown.
        if (accessTokenPermission != null && accessTokenPermission.contains(manager.publishPermission)) {
            manager.shareSilently(content.title, content.link, content.description, callback);
        } else {
            manager.showShareDialog(activity, content.link, content.description, callback);
        }
    }

    public PermissionRetryCallback(ShareMediaPost content, FacebookShareManager manager, i callback, ShareMediaPost model, Activity activity) {
        this.content = content;
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        callback.a();
    }
}
