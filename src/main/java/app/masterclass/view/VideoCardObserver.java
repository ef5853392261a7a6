/*
 * Rebinds the activity when a new video card arrives, then reapplies any detail response already
 * loaded in the view model, so detail binding follows card binding whichever of the two arrives
 * first.
 */
package app.masterclass.view;

import androidx.lifecycle.LiveData;

import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;

import androidx.lifecycle.Observer;

public final class VideoCardObserver<T> implements Observer {
    public final MasterVideoPlayActivity activity;

    public VideoCardObserver(MasterVideoPlayActivity masterVideoPlayActivity) {
        this.activity = masterVideoPlayActivity;
    }

    @Override
    public void onChanged(Object o) {
        PB_Learning_In$KnowledgeVideoCard card = (PB_Learning_In$KnowledgeVideoCard) o;
        // The card is handed over as is, including null.
        this.activity.bindCard(card);
        // Any level of this lookup may be missing; a null at any level skips the detail rebind
        // without error.
        MasterVideoViewModel viewModel = this.activity.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.getMasterVideoDetail();
            if (data != null) {
                PB_Learning_In$GetMasterVideoDetailResp resp = (PB_Learning_In$GetMasterVideoDetailResp) data.getValue();
                if (resp != null) {
                    this.activity.bindDetail(resp);
                }
            }
        }
    }
}
