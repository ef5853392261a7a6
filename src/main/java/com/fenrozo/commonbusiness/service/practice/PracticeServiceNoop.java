package com.fenrozo.commonbusiness.service.practice;

import android.content.Context;

import app.telvavia.container.Card;

/**
 * Implements IPracticeService by opening nothing and returning no card.
 */
public final class PracticeServiceNoop implements IPracticeService {

    @Override
    public void openOnlinePractice(Context activity, int subject, int subType, int stage, int showAnswerStatus, long type, int source, Long startDate, Long endDate) {

    }

    @Override
    public Card createBoardExamCard() {
        // Null card, so callers must check it before adding it to a container.
        return null;
    }
}
