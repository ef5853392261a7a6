package app.picker.callback;

import app.selector.SelectorBase;
import app.profile2.ProfileClassSelectData;

import l2.o;
import l2.v.b.l;

public final class VideoPickerCallbacks extends SelectorBase {
    /**
     * Both handlers start null. Unlike the image callbacks, there is no close handler.
     */
    public l<ProfileClassSelectData, o> onSelect;
    public l2.v.b.a<o> onCancel;
}
