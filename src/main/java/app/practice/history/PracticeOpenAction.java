package app.practice.history;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.util.List;

/**
 * Click action bound to one history row; it asks the owning fragment's view model to open that
 * practice with its exam id.
 */
public final class PracticeOpenAction extends l2.v.c.k implements l2.v.b.a {
    public final Model_Practice$Practice practice;
    public final PracticeListObserver owner;

    @Override
    public Object invoke() {
        PracticeHistoryViewModel viewModel = this.owner.fragment.viewModel;
        Model_Practice$Practice item = this.practice;
        viewModel.openPractice(item.id, Long.valueOf(item.examId));
        return l2.o.a;
    }

    public PracticeOpenAction(Model_Practice$Practice model_Practice$Practice, PracticeListObserver practiceListObserver, List list) {
        super(0);
        this.practice = model_Practice$Practice;
        this.owner = practiceListObserver;
    }
}
