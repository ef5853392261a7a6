/*
 * Implements ISolutionService by passing each call on to a launcher, router or helper, keeping no
 * state of its own. Sharing builds SolutionShareParams tagged as coming from the online answer
 * detail. It then opens a dialog from IShareService through AppUtils.obtainShareDialog. The video
 * methods start MasterVideoPlayActivity or FullScreenVideoActivity with the application instance,
 * not the caller's context. showBigImage opens OriginalQuestionActivity with a shared-element
 * transition, and feedback goes to a new FeedbackHelper.
 */
package com.fenrozo.business.solution;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;
import com.fenrozo.business.solution.masterclass.MasterVideoPlayActivity;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.solution.SolutionDetailParams;
import app.share2.ShareParams;
import app.report.feedback.FeedbackHelper;
import app.solution.route.SolutionRouter;
import app.solve.share.SolutionChannelProvider;
import app.solve.share.SolutionShareDataProvider;
import app.solve.share.SolutionShareParams;
import app.solve.share.SolutionSource;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class SolutionServiceImpl implements ISolutionService {
    @Override
    public void shareSolutionDataForEvveZaDetail(Context context, long itemId, String searchId, String imageUri,
            String extraInfo, EventParams eventParams, TrackHandler trackHandler) {
        // The searchId, imageUri and eventParams are carried in the share params. The params' own
        // shareLogParams field is later passed to the dialog as its log params.
        ShareParams params = new SolutionShareParams(SolutionSource.FROM_ONLINE_ANSWER_DETAIL, itemId, searchId, imageUri, eventParams);
        SolutionChannelProvider channelProvider = new SolutionChannelProvider();

        // The dialog is built and shown in one expression; no reference is kept, so later control
        // lies with the dialog and its providers.
        AppUtils.obtainShareDialog(
                ServiceRegistry.getService(IShareService.class),
                context,
                params,
                channelProvider,
                new SolutionShareDataProvider(),
                null,
                null,
                params.shareLogParams,
                trackHandler,
                EventReporter.getString(R.string.a0y),
                32,
                null
        ).show();
    }

    @Override
    public void enterSolutionDetailActivity(Context context, SolutionDetailParams params) {
        SolutionRouter.openSolution(context, params);
    }

    @Override
    public void playMasterVideo(PB_Learning_In$KnowledgeVideoCard card) {
        // Launched from the application instance, so the caller needs no Activity context.
        MasterVideoPlayActivity.LAUNCHER.launch(BaseApplication.Companion.getInstance(), card);
    }

    @Override
    public void playVideoFullScreenByVid(String vid, String playToken, String title, boolean isLive, int source, String playPanelTab, EventParams eventParams) {
        // startWithVid takes isLive and title ahead of vid and playToken, a different order from
        // this method's parameters.
        FullScreenVideoActivity.launcher.startWithVid(BaseApplication.Companion.getInstance(), isLive, title, vid, playToken, source, playPanelTab, eventParams);
    }

    @Override
    public void playVideoFullScreenByVideoModel(Long itemId, String vid, String playToken, String title, boolean isLive, int source, String playPanelTab, EventParams eventParams) {
        FullScreenVideoActivity.launcher.startWithModel(BaseApplication.Companion.getInstance(), itemId, isLive, title, vid, playToken, source, playPanelTab, eventParams);
    }

    @Override
    public void showBigImage(Activity activity, String originalImageUrl, String originalImageLocalPath, View imageView) {
        // Transition name "image_big" pairs imageView with a shared element of the same name in
        // the started activity.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "image_big").toBundle();
        Intent intent = new Intent(activity, OriginalQuestionActivity.class);
        // Each extra is added only when non-null, so the activity may find either key, both keys
        // or neither key.
        if (originalImageUrl != null) {
            intent.putExtra("key_original_image_url", originalImageUrl);
        }

        if (originalImageLocalPath != null) {
            intent.putExtra("key_original_image_local_path", originalImageLocalPath);
        }

        activity.startActivity(intent, bundle);
    }

    @Override
    public void startFeedbackDialog(Context context, TrackHandler trackHandler, int cardType, String searchId, Long chapterId, long bookId, Long solutionItemId, int solutionType, String masterSegment, String imageUrl, EventParams eventParams, Function0<Unit> jumpToChappterBlock) {
        (new FeedbackHelper()).showFeedbackDialog(context, trackHandler, cardType, searchId, chapterId, bookId, solutionItemId, solutionType, masterSegment, imageUrl, eventParams, jumpToChappterBlock);
    }
}
