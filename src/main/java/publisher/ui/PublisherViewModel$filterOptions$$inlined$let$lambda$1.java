/*
 * Click action for a publisher row in the search results. Invoking it posts the captured option
 * detail to the view model's selectedOption LiveData. The keyword and result list arguments are
 * not stored.
 */
package publisher.ui;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherViewModel$filterOptions$$inlined$let$lambda$1 extends Lambda implements Function0 {
    public final PB_Demand$OptionDetail val$detail;
    public final PublisherViewModel val$viewModel;

    @Override
    public Object invoke() {
        val$viewModel.getSelectedOption().postValue(val$detail);
        return Unit.INSTANCE;
    }

    public PublisherViewModel$filterOptions$$inlined$let$lambda$1(PB_Demand$OptionDetail detail, PublisherViewModel viewModel, String keyword, ArrayList items) {
        super(0);
        val$detail = detail;
        val$viewModel = viewModel;
    }
}
