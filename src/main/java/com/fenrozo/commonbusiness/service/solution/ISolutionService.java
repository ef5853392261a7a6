/*
 * Declares solution-page actions: opening the detail screen, full-screen video playback, image
 * viewing, sharing an answer and opening a feedback dialog.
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

public interface ISolutionService {

    void enterSolutionDetailActivity(Context context, SolutionDetailParams solutionDetailParams);

    /**
     * Counterpart of playVideoFullScreenByVid that takes a video model string and file name
     * instead of a vid; videoSourceType is a boxed Long, so null can be passed.
     */
    void playVideoFullScreenByVideoModel(Long videoSourceType, String videoModel, String fileName,
            String coverUrl, boolean isPractice, int practicePosition, String source,
            EventParams handler);

    void playVideoFullScreenByVid(String vid, String title, String coverUrl,
            boolean returnPreviousOrientationOnDestroy, int videoPosition, String source,
            EventParams handler);

    void playMasterVideo(PB_Learning_In$KnowledgeVideoCard knowledgeVideoCard);

    void showBigImage(Activity activity, String imagePath, String sourceCode,
            View rootView);

    /**
     * Identifies the answer by a long id but the question by a String.
     */
    void shareSolutionDataForEvveZaDetail(Context context, long answerId, String questionId, String shareTitle,
            String shareText,
            EventParams answerShareEnterParams,
            TrackHandler shareItemShownHandler);

    /**
     * chapterId and questionId are boxed and may be null, while answerId is a primitive; callback
     * is a function with no arguments.
     */
    void startFeedbackDialog(Context context, TrackHandler trackHandler,
            int classify, String questionImageForCS, Long chapterId,
            long answerId, Long questionId, int subject, String originKeyword,
            String bookName, EventParams eventParams, Function0<Unit> callback);
}
