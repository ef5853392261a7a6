/*
 * Callback for each recommended item in MasterVideoPlayActivity's list. When called, it asks the
 * activity's view model to load the chapter detail and then the video model for its card.
 */
package com.fenrozo.business.solution.masterclass;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;

import app.masterclass.view.MasterVideoViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Reloads the detail and the video for a recommended card.
public final class RefreshCardAction extends Lambda implements Function0 {
    public final PB_Learning_In$KnowledgeVideoCard card;
    public final MasterVideoPlayActivity activity;

    @Override
    public Object invoke() {
        MasterVideoPlayActivity currentActivity = activity;
        MasterVideoViewModel model = currentActivity.viewModel;
        if (model != null) {
            // Uses the activity's chapterId, which came from the launch card, not this card's own
            // chapterId.
            model.loadMasterVideoDetail(currentActivity.chapterId, card);
        }

        // viewModel is read again for this second load, and each load is skipped while it is still
        // null.
        MasterVideoViewModel cardModel = activity.viewModel;
        if (cardModel != null) {
            cardModel.loadVideoModel(card);
        }

        return Unit.INSTANCE;
    }

    public RefreshCardAction(PB_Learning_In$KnowledgeVideoCard card, MasterVideoPlayActivity activity, List list) {
        super(0);
        this.card = card;
        this.activity = activity;
    }
}
