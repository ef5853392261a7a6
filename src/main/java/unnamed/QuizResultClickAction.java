/*
 * One-argument click handlers on a QuizResultActivity that ignore their argument and route to
 * another page. Kind 0 opens the explanation page. Kinds 1 and 2 report a retest event and open
 * the online practice page with a bundle built from the activity's quiz ids and chapter info. They
 * then finish the result page.
 */
package unnamed;

import android.os.Bundle;

import app.practice.model.ChapterInfo;

import com.fenrozo.business.practice.quiz.result.QuizResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;
import app.router.RouteBuilder;
import tracking.page.TrackEvent;

public final class QuizResultClickAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object activity;

    public QuizResultClickAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Shared by kinds 1 and 2, which both build the //practice/online route.
        RouteBuilder route;
        switch (this.kind) {
            case 0:
                // Puts the daily quiz, concept quiz and chapter practice ids and the chapter info
                // into the intent as they are, with switch_question_index set to 0.
                RouteBuilder explanationRoute = RouteBuilder.createHolder((QuizResultActivity) this.activity, "//practice/explanation");
                long dailyQuizId = ((QuizResultActivity) this.activity).dailyQuizId;
                explanationRoute.intent.putExtra("key_daily_quiz_id", dailyQuizId);
                long conceptQuizId = ((QuizResultActivity) this.activity).conceptQuizId;
                explanationRoute.intent.putExtra("key_concept_quiz_id", conceptQuizId);
                ChapterInfo chapterInfo = ((QuizResultActivity) this.activity).chapterInfo;
                explanationRoute.intent.putExtra("chapter_info", chapterInfo);
                long chapterPracticeId = ((QuizResultActivity) this.activity).chapterPracticeId;
                explanationRoute.intent.putExtra("chapter_practice_id", chapterPracticeId);
                explanationRoute.intent.putExtra("switch_question_index", 0);
                explanationRoute.open();
                return Unit.INSTANCE;
            case 1:
                EventReporter.report((QuizResultActivity) this.activity, TrackEvent.create("quiz_retest_click"));
                // Retest type 1 carries both quiz ids and the chapter info, whatever the start
                // type.
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_chapter_info", ((QuizResultActivity) this.activity).chapterInfo);
                bundle.putLong("key_daily_quiz_id", ((QuizResultActivity) this.activity).dailyQuizId);
                bundle.putLong("key_concept_quiz_id", ((QuizResultActivity) this.activity).conceptQuizId);
                bundle.putInt("key_chapter_retest_type", 1);
                route = RouteBuilder.createHolder((QuizResultActivity) this.activity, "//practice/online");
                route.intent.putExtras(bundle);
                // Finishing after open removes the result page from the back stack, so the user
                // does not return to it from the retest.
                route.open();
                ((QuizResultActivity) this.activity).finish();
                return Unit.INSTANCE;
            case 2:
                EventReporter.report((QuizResultActivity) this.activity, TrackEvent.create("quiz_wrong_retest_click"));
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("key_chapter_info", ((QuizResultActivity) this.activity).chapterInfo);
                // The retest type depends on how the quiz was started.
                switch (((QuizResultActivity) this.activity).startType) {
                    // startType 3 or 4 adds only the daily quiz id, with retest type 3. startType
                    // 5 or 6 adds only the concept quiz id, with type 4. Any other start type adds
                    // neither id and uses type 2. For example, startType 5 sends
                    // key_concept_quiz_id and type 4.
                    case 3:
                    case 4:
                        bundle2.putLong("key_daily_quiz_id", ((QuizResultActivity) this.activity).dailyQuizId);
                        bundle2.putInt("key_chapter_retest_type", 3);
                        break;
                    case 5:
                    case 6:
                        bundle2.putLong("key_concept_quiz_id", ((QuizResultActivity) this.activity).conceptQuizId);
                        bundle2.putInt("key_chapter_retest_type", 4);
                        break;
                    default:
                        bundle2.putInt("key_chapter_retest_type", 2);
                        break;
                }
                // Every start type also sends chapterPracticeId as the wrong practice id.
                bundle2.putLong("key_test_wrong_practice_id", ((QuizResultActivity) this.activity).chapterPracticeId);
                route = RouteBuilder.createHolder((QuizResultActivity) this.activity, "//practice/online");
                route.intent.putExtras(bundle2);
                route.open();
                ((QuizResultActivity) this.activity).finish();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
