/*
 * Mutable set of optional Kotlin callbacks: one receives the chosen ProfileBoardSelectData, plus
 * cancel and close hooks. All three start null, so each must be checked before it is invoked.
 */
package app.picker.callback;

import app.selector.SelectorBase;
import app.profile2.ProfileBoardSelectData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImagePickerCallbacks extends SelectorBase {
    public Function1<ProfileBoardSelectData, Unit> onSelect;
    public Function0<Unit> onCancel;
    public Function0<Unit> onClose;
}
