package app.picker.callback;

import app.selector.SelectorBase;
import app.profile2.ProfileClassSelectData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoPickerCallbacks extends SelectorBase {
    /**
     * Both handlers start null. Unlike the image callbacks, there is no close handler.
     */
    public Function1<ProfileClassSelectData, Unit> onSelect;
    public Function0<Unit> onCancel;
    /** Called once a class is chosen and saved; starts null too. */
    public Function0<Unit> onSelected;
}
