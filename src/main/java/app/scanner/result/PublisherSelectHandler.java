package app.scanner.result;

import app.events.publisher.PublisherSelectEvent;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import l2.o;
import l2.v.b.p;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.core.m;

/**
 * Passes the chosen option and the userPicked flag straight to the callback; OptionSelectObserver
 * always posts true for the flag.
 */
public final class PublisherSelectHandler {
            @m(threadMode = ThreadMode.POSTING)
    public final void onPublisherSelect(PublisherSelectEvent publisherSelectEvent) {
        this.callback.a(publisherSelectEvent.result, publisherSelectEvent.userPicked);
        p2.b.a.c.b().f(this);
    }

    public final p<PB_Demand$OptionDetail, Boolean, o> callback;

    public PublisherSelectHandler(p<? super PB_Demand$OptionDetail, ? super Boolean, o> pVar) {
        this.callback = (p<PB_Demand$OptionDetail, Boolean, o>) pVar;
    }
}
