/*
 * Declares practice features: a board exam Card, and opening online practice with subject, stage,
 * answer-display, source and date-range arguments.
 */
package com.fenrozo.commonbusiness.service.practice;

import android.content.Context;

import app.telvavia.container.Card;

public interface IPracticeService {

    Card createBoardExamCard();
    /**
     * startDate and endDate are boxed Long values, so either one may be null.
     */
    void openOnlinePractice(Context activity, int subject, int subType, int stage, int showAnswerStatus, long type, int source, Long startDate, Long endDate);
}
