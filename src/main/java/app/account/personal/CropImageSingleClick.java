package app.account.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A single tap on the avatar being viewed (not cropped) closes the viewer.
 */
public final class CropImageSingleClick implements Function0<Unit> {
    public final PersonalPhotoProcessFragment fragment;

    public CropImageSingleClick(PersonalPhotoProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.goBack();
        return Unit.INSTANCE;
    }
}
