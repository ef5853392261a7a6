/*
 * Solution service that does nothing: every method returns at once, opening no screen, playing no
 * video and showing no dialog or image.
 */
package com.fenrozo.commonbusiness.service.solution;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;

import app.solution.SolutionDetailParams;
import tracking.page.EventParams;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolutionServiceNoop implements ISolutionService {

    @Override
    public void enterSolutionDetailActivity(Context context, SolutionDetailParams solutionDetailParams) {
    }

    /**
     * Boxed arguments such as videoSourceType are never unboxed here, so null is accepted without
     * error.
     */
    @Override
    public void playVideoFullScreenByVideoModel(Long videoSourceType, String videoModel, String fileName,
            String coverUrl, boolean isPractice, int practicePosition, String source,
            EventParams handler) {
    }

    @Override
    public void playVideoFullScreenByVid(String vid, String title, String coverUrl,
            boolean returnPreviousOrientationOnDestroy, int videoPosition, String source,
            EventParams handler) {
    }

    /**
     * The video card is ignored.
     */
    @Override
    public void playMasterVideo(PB_Learning_In$KnowledgeVideoCard knowledgeVideoCard) {
    }

    /**
     * Nothing is attached to rootView and nothing is started on the activity.
     */
    @Override
    public void showBigImage(Activity activity, String imagePath, String sourceCode,
            View rootView) {
    }

    /**
     * No share dialog is built, so shareItemShownHandler is never used.
     */
    @Override
    public void shareSolutionDataForEvveZaDetail(Context context, long answerId, String questionId,
            String shareTitle,
            String shareText,
            EventParams answerShareEnterParams,
            TrackHandler shareItemShownHandler) {
    }

    /**
     * The callback is never invoked, so a caller that waits on it to continue is not resumed by
     * this method.
     */
    @Override
    public void startFeedbackDialog(Context context, TrackHandler trackHandler,
            int classify, String questionImageForCS, Long chapterId,
            long answerId, Long questionId, int subject, String originKeyword,
            String bookName, EventParams eventParams, Function0<Unit> callback) {
    }
}
