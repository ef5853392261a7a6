/*
 * Item action that asks the owning fragment's view model to open one practice by its id and exam
 * id. The view model is read through the observer's fragment when the action runs, not captured
 * when the action is built.
 */
package app.practice.history;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PracticeOpenAction extends Lambda implements Function0 {
    public final Model_Practice$Practice practice;
    public final PracticeListObserver owner;

    @Override
    public Object invoke() {
        PracticeHistoryViewModel viewModel = this.owner.fragment.viewModel;
        Model_Practice$Practice item = this.practice;
        viewModel.openPractice(item.id, Long.valueOf(item.examId));
        return Unit.INSTANCE;
    }

    public PracticeOpenAction(Model_Practice$Practice model_Practice$Practice, PracticeListObserver practiceListObserver, List list) {
        super(0);
        this.practice = model_Practice$Practice;
        this.owner = practiceListObserver;
    }
}
