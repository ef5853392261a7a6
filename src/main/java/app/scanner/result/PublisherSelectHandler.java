/*
 * Passes the first PublisherSelectEvent it receives to the wrapped callback, as the chosen option
 * detail and the user-picked flag. It then unregisters itself from the default EventBus, so each
 * registration answers a single event on the thread that posted it.
 */
package app.scanner.result;

import app.events.publisher.PublisherSelectEvent;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public final class PublisherSelectHandler {
            @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onPublisherSelect(PublisherSelectEvent publisherSelectEvent) {
        this.callback.invoke(publisherSelectEvent.result, publisherSelectEvent.userPicked);
        // Unregistering after the callback makes the handler one-shot: later selection events no
        // longer reach this instance.
        EventBus.getDefault().unregister(this);
    }

    public final Function2<PB_Demand$OptionDetail, Boolean, Unit> callback;

    public PublisherSelectHandler(Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> pVar) {
        this.callback = (Function2<PB_Demand$OptionDetail, Boolean, Unit>) pVar;
    }
}
