package app.scanner.result;

import app.core.base.events.publisher.ScanResultEvent;
import app.core.base.scan.model.ScanResult;
import l2.o;
import l2.v.b.p;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.core.m;

public final class ScanResultHandler {
            /**
             * With ThreadMode.POSTING the callback runs on whichever thread posted the event, so
             * it cannot assume the main thread.
             */
            @m(threadMode = ThreadMode.POSTING)
    public final void onScanResult(ScanResultEvent scanResultEvent) {
        // The callback runs before f is called with this handler, so it fires once per delivered
        // event.
        this.callback.a(scanResultEvent.result, scanResultEvent.data);
        p2.b.a.c.b().f(this);
    }

    public final p<ScanResult, String, o> callback;

    public ScanResultHandler(p<? super ScanResult, ? super String, o> pVar) {
        this.callback = (p<ScanResult, String, o>) pVar;
    }
}
