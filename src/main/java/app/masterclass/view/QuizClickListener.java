/*
 * Click handler for the concept quiz card: opens online practice for the quiz's point with the
 * item's position and count, then reports a click event.
 */
package app.masterclass.view;

import android.view.View;

import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import tracking.page.TrackEvent;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeQuizModule;
import com.fenrozo.business.solution.masterclass.ConceptQuizModuleViewItem;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;

public final class QuizClickListener implements View.OnClickListener {
    public final PB_Learning_In$KnowledgeQuizModule quiz;
    public final ConceptQuizViewHolder holder;
    public final ConceptQuizModuleViewItem item;

    public QuizClickListener(PB_Learning_In$KnowledgeQuizModule quiz, ConceptQuizViewHolder holder, ConceptQuizModuleViewItem item) {
        this.quiz = quiz;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A negative correct ratio selects 1 and any other ratio selects 2; for example, -1 gives
        // 1, while 0 or 85 give 2.
        int i = this.quiz.correctRatio < 0 ? 1 : 2;
        // The remaining arguments are fixed zeros and null.
        ServiceRegistry.getService(IPracticeService.class).openOnlinePractice(this.holder.context, 0, this.item.getPosition(), this.item.getCount(), 0, 0L, i, null, this.quiz.pointId);
        // The item's track handler is the one passed to report.
        EventReporter.report(this.item.trackHandler, TrackEvent.create("concept_quiz_module_click"));
    }
}
