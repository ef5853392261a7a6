/*
 * Zero-argument callback bound to one photo process fragment; each invoke calls that fragment's
 * goBack and returns Unit, so it fits wherever a Function0 is expected.
 */
package app.account.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final PersonalPhotoProcessFragment fragment;

    public HideLoadingAction(PersonalPhotoProcessFragment personalPhotoProcessFragment) {
        super(0);
        this.fragment = personalPhotoProcessFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.fragment.goBack();
        return Unit.INSTANCE;
    }
}
