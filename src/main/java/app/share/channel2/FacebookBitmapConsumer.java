package app.share.channel2;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.ActivityTracker;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import f.g.v0.n;
import f.g.y0.i.u;
import f.g.y0.i.v;
import io.reactivex.functions.Consumer;

/**
 * Handles the Bitmap that UriBitmapSource emits on the Facebook photo path. It wraps the Bitmap as
 * photo content and posts it from the top activity.
 */
public final class FacebookBitmapConsumer<T> implements Consumer {
    public final IShareCallBack callback;

    public FacebookBitmapConsumer(IShareCallBack iShareCallBack) {
        this.callback = iShareCallBack;
    }

    @Override
    public void accept(Object o) {
        Bitmap it = (Bitmap) o;
        // Any throw while building or posting becomes onShareFail, so it never reaches the
        // stream's error handler.
        try {
            u.b photoBuilder = new u.b();
            photoBuilder.b = it;
            u photo = photoBuilder.a();
            v.b contentBuilder = new v.b();
            contentBuilder.g.add(new u.b().a(photo).a());
            v content = new v(contentBuilder, null);
            Activity activity = ActivityTracker.getTopActivity();
            // With no top activity nothing is posted and the share counts as failed.
            if (activity != null) {
                new f.g.y0.j.a(activity).a(content, n.d_3);
                // Success is reported as soon as the post call returns.
                if (this.callback != null) {
                    this.callback.onShareSuccess(ShareChannel.FACEBOOK);
                }
            } else if (this.callback != null) {
                this.callback.onShareFail(ShareChannel.FACEBOOK);
            }
        } catch (Throwable t) {
            if (this.callback != null) {
                this.callback.onShareFail(ShareChannel.FACEBOOK);
            }
        }
    }
}
