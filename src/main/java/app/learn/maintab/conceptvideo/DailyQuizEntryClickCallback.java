/*
 * Kotlin one-argument callback, wrapped into a click listener by DailyQuizHolder, that ignores its
 * argument and opens the daily quiz entry route with the item's grade as the quiz_grade_id extra.
 */
package app.learn.maintab.conceptvideo;

import com.fenrozo.business.learn.maintab.viewitem.DailyQuizModuleViewItem;

import app.router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyQuizEntryClickCallback extends Lambda implements Function1 {
    public final DailyQuizHolder holder;
    public final DailyQuizModuleViewItem item;

    public DailyQuizEntryClickCallback(DailyQuizHolder dailyQuizHolder, DailyQuizModuleViewItem dailyQuizModuleViewItem) {
        super(1);
        this.holder = dailyQuizHolder;
        this.item = dailyQuizModuleViewItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        RouteBuilder route = RouteBuilder.createHolder(this.holder.context, "//practice/daily_quiz_entry");
        int grade = this.item.getGrade();
        // The extra is set on the route's intent before open launches it.
        route.intent.putExtra("quiz_grade_id", grade);
        route.open();
        return Unit.INSTANCE;
    }
}
