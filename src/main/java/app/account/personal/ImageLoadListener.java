/*
 * Drawee controller listener that sets the detail fragment's avatar border from the image load
 * result: a failed load turns the border on, and a final image set turns it off.
 */
package app.account.personal;

import android.graphics.drawable.Animatable;
import com.facebook.drawee.controller.BaseControllerListener;

public final class ImageLoadListener extends BaseControllerListener {
    public final PersonalDetailFragment fragment;

    public ImageLoadListener(PersonalDetailFragment personalDetailFragment, String str) {
        this.fragment = personalDetailFragment;
    }

    @Override // com.facebook.drawee.controller.BaseControllerListener
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        this.fragment.setAvatarBorder(false);
    }

    @Override // com.facebook.drawee.controller.BaseControllerListener
    public void onFailure(String id, Throwable throwable) {
        this.fragment.setAvatarBorder(true);
    }
}
