/*
 * Zero-argument callbacks on a MelviViaActivity. Kind 0 finishes it. Kind 1 may show the right
 * action and select index 1. Kind 2 hides the right action and selects index 0. Kinds 1 and 2
 * write the current index LiveData of the recent view model, so its active observers are notified.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.fenrozo.business.home.view.MelviViaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

public final class MelviViaAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;

    public MelviViaAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MelviViaActivity) this.activity).finish();
                return Unit.INSTANCE;
            case 1:
                Object currentTab = null;
                // The wrong count value is used as the key into visibilityMap. A null LiveData or
                // a null value leaves visible at TRUE, and nothing changes.
                LiveData liveData = ((MelviViaActivity) this.activity).getRecentViewModel().getWrongCount();
                if (liveData != null) {
                    currentTab = (Integer) liveData.getValue();
                }
                // Tabs without an entry count as visible.
                Object visible = Boolean.TRUE;
                if (currentTab != null) {
                    ((Number) currentTab).intValue();
                    visible = ((MelviViaActivity) this.activity).visibilityMap.get(currentTab);
                    if (visible == null) {
                        visible = Boolean.TRUE;
                    }
                    if (visible == null) {
                        visible = Boolean.TRUE;
                    }
                }
                // Acts only when the map holds false for that key. For example, a value of 2 with
                // visibilityMap {2=false} shows the right action and sets index 1, while a map
                // with no key 2 does nothing.
                if (!((Boolean) visible).booleanValue()) {
                    ((MelviViaActivity) this.activity).updateRightActionVisibility(true);
                    MutableLiveData<Integer> liveData2 = ((MelviViaActivity) this.activity).getRecentViewModel().getCurrentIndex();
                    // setValue must be called on the main thread, as LiveData requires.
                    if (liveData2 != null) {
                        liveData2.setValue(1);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((MelviViaActivity) this.activity).updateRightActionVisibility(false);
                MutableLiveData<Integer> liveData3 = ((MelviViaActivity) this.activity).getRecentViewModel().getCurrentIndex();
                if (liveData3 != null) {
                    liveData3.setValue(0);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
