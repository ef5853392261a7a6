/*
 * Forwards each detail response to the activity for binding, with no null check, so a null value
 * reaches bindDetail too.
 */
package app.masterclass.view;

import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;

import androidx.lifecycle.Observer;

public final class VideoDetailObserver<T> implements Observer {
    public final MasterVideoPlayActivity activity;

    public VideoDetailObserver(MasterVideoPlayActivity masterVideoPlayActivity) {
        this.activity = masterVideoPlayActivity;
    }

    @Override
    public void onChanged(Object o) {
        // VideoCardObserver reapplies the same detail after a card arrives, so bindDetail can run
        // more than once per response.
        PB_Learning_In$GetMasterVideoDetailResp detail = (PB_Learning_In$GetMasterVideoDetailResp) o;
        this.activity.bindDetail(detail);
    }
}
