package app.account.personal;

import android.graphics.drawable.Animatable;

/**
 * The avatar border shows only after the Throwable callback. It is removed when the other callback
 * delivers an image.
 */
public final class ImageLoadListener extends f.g.q0.d.c {
    public final PersonalDetailFragment fragment;

    public ImageLoadListener(PersonalDetailFragment personalDetailFragment, String str) {
        this.fragment = personalDetailFragment;
    }

    @Override // f.g.q0.d.c
    public void a(String str, Object obj, Animatable animatable) {
        this.fragment.setAvatarBorder(false);
    }

    @Override // f.g.q0.d.c
    public void a(String str, Throwable throwable) {
        this.fragment.setAvatarBorder(true);
    }
}
