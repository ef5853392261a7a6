package app.picker.callback;

import app.selector.SelectorBase;
import app.profile2.ProfileBoardSelectData;

import l2.o;
import l2.v.b.l;

public final class ImagePickerCallbacks extends SelectorBase {
    /**
     * All three handlers start null; nothing in this class assigns them.
     */
    public l<ProfileBoardSelectData, o> onSelect;
    public l2.v.b.a<o> onCancel;
    public l2.v.b.a<o> onClose;
}
