/*
 * RxJava success handler for the publisher options response. It appends each non-null publisher
 * detail to the view model's shared option list, posts the items grouped by letter, and sets the
 * load state to SUCCESS.
 */
package publisher.ui;

import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsResp;
import com.welsato.h.demand.proto.PB_Demand$OptionDetail;
import io.reactivex.functions.Consumer;

public final class ListLoadedConsumer<T> implements Consumer {
    public final PublisherViewModel viewModel;

    @Override
    public void accept(Object o) {
        Iterable publisher = ((PB_Demand$ListDemandBookOptionsResp) o).publisher;
        if (publisher != null) {
            for (PB_Demand$OptionDetail pB_Demand$OptionDetail : (Iterable<PB_Demand$OptionDetail>) publisher) {
                if (pB_Demand$OptionDetail != null) {
                    this.viewModel.allOptions.add(pB_Demand$OptionDetail);
                }
            }
            // Regrouping reads the whole accumulated list, which loadOptions clears first. A null
            // publisher list skips this step but still reports SUCCESS.
            this.viewModel.getItemsLiveData().postValue(this.viewModel.buildGroupedItems(this.viewModel.allOptions));
        }
        this.viewModel.getLoadState().setValue(LoadState.SUCCESS);
    }

    public ListLoadedConsumer(PublisherViewModel publisherViewModel) {
        this.viewModel = publisherViewModel;
    }
}
