/*
 * Click action for a publisher row in the A–Z list. Invoking it posts its captured option detail
 * to the view model's selectedOption LiveData and returns Unit. The item list and option list
 * passed to the constructor are not stored.
 */
package publisher.ui;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherViewModel$$special$$inlined$forEach$lambda$1 extends Lambda implements Function0 {
    public final PB_Demand$OptionDetail val$detail;
    public final PublisherViewModel val$viewModel;

    @Override
    public Object invoke() {
        val$viewModel.getSelectedOption().postValue(val$detail);
        return Unit.INSTANCE;
    }

    public PublisherViewModel$$special$$inlined$forEach$lambda$1(PB_Demand$OptionDetail detail, PublisherViewModel viewModel, ArrayList items, List options) {
        super(0);
        val$detail = detail;
        val$viewModel = viewModel;
    }
}
