package app.share.facebook;

import f.g.i;
import f.g.l;
import f.g.y0.g;

import kotlin.jvm.internal.Intrinsics;

/**
 * On every outcome the dialog registration is first cleared with null and then the result is
 * forwarded. A null wrapped callback throws NullPointerException.
 */
public final class ShareDialogCallback implements i {
    public final FacebookShareManager manager;
    public final f.g.y0.j.a shareDialog;
    public final i callback;

    @Override
    public void b(Object o) {
        g.a result = (g.a) o;
        this.shareDialog.a(manager.callbackManager, null);
        i callback = this.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        callback.b(result);
    }

    public ShareDialogCallback(FacebookShareManager manager, f.g.y0.j.a shareDialog, i callback) {
        this.manager = manager;
        this.shareDialog = shareDialog;
        this.callback = callback;
    }

    @Override
    public void a() {
        this.shareDialog.a(manager.callbackManager, null);
        i callback = this.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        callback.a();
    }

    @Override
    public void a(l error) {
        this.shareDialog.a(manager.callbackManager, null);
        i callback = this.callback;
        if (callback == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        callback.a(error);
    }
}
