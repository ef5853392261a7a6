/*
 * Opens the online practice page through the router and hands out new board exam cards.
 * openOnlinePractice packs the chapter and any quiz ids into a bundle, adds the start type and
 * then opens the route.
 */
package com.fenrozo.business.practice;

import android.content.Context;
import android.os.Bundle;

import com.fenrozo.business.practice.card.BoardExamCard;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;

import app.telvavia.container.Card;
import app.practice.model.ChapterInfo;
import app.router.RouteBuilder;

public final class PracticeService implements IPracticeService {
    @Override
    public void openOnlinePractice(Context context, int subjectId, int gradeId, int boardId, int bookId, long chapterId, int startType, Long dailyQuizId, Long conceptQuizId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_chapter_info", new ChapterInfo(subjectId, gradeId, boardId, bookId, chapterId, 0, 0, 96));
        // A null quiz id leaves its key out of the bundle entirely rather than storing a default
        // value.
        if (dailyQuizId != null) {
            bundle.putLong("key_daily_quiz_id", dailyQuizId.longValue());
        }
        if (conceptQuizId != null) {
            bundle.putLong("key_concept_quiz_id", conceptQuizId.longValue());
        }
        RouteBuilder route = RouteBuilder.createHolder(context, "//practice/online");
        route.intent.putExtras(bundle);
        // The start type goes on the intent directly, under its own key, beside the bundle extras.
        route.intent.putExtra("practice_start_type", startType);
        route.open();
    }

    @Override
    public Card createBoardExamCard() {
        // Each call builds a fresh card, since a card keeps its own views and link in fields.
        return new BoardExamCard();
    }
}
