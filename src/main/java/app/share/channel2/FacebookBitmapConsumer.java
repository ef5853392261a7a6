/*
 * Receives the bitmap decoded from a share attachment and opens the Facebook share dialog with
 * that bitmap as a single photo. It then reports success or failure for the Facebook channel to an
 * optional callback. It is the success consumer of the subscription made in the Facebook photo
 * route, so it runs on the main thread after decoding has finished on the IO scheduler.
 */
package app.share.channel2;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.ActivityTracker;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import io.reactivex.functions.Consumer;

public final class FacebookBitmapConsumer<T> implements Consumer {
    public final IShareCallBack callback;

    public FacebookBitmapConsumer(IShareCallBack iShareCallBack) {
        this.callback = iShareCallBack;
    }

    @Override
    public void accept(Object o) {
        Bitmap it = (Bitmap) o;
        try {
            SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
            photoBuilder.setBitmap(it);
            SharePhoto photo = photoBuilder.build();
            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            // Copies the built photo into a fresh builder before adding it, so the content holds
            // exactly one photo.
            contentBuilder.addPhoto(new SharePhoto.Builder().readFrom(photo).build());
            SharePhotoContent content = contentBuilder.build();
            Activity activity = ActivityTracker.getTopActivity();
            if (activity != null) {
                new ShareDialog(activity).show(content, FacebookDialogBase.BASE_AUTOMATIC_MODE);
                // Success is reported as soon as the dialog is shown, not when the user finishes
                // posting.
                if (this.callback != null) {
                    this.callback.onShareSuccess(ShareChannel.FACEBOOK);
                }
            } else if (this.callback != null) {
                this.callback.onShareFail(ShareChannel.FACEBOOK);
            }
        } catch (Throwable t) {
            // Any throwable while building or showing the dialog becomes a share failure here
            // instead of propagating out of accept.
            if (this.callback != null) {
                this.callback.onShareFail(ShareChannel.FACEBOOK);
            }
        }
    }
}
