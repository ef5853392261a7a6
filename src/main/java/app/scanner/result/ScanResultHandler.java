/*
 * Forwards the first ScanResultEvent it receives to the wrapped callback, as the result and its
 * data string. It then unregisters itself from the default EventBus, so each registration handles
 * one event on the posting thread.
 */
package app.scanner.result;

import app.events.publisher.ScanResultEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public final class ScanResultHandler {
            @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onScanResult(ScanResultEvent scanResultEvent) {
        this.callback.invoke(scanResultEvent.result, scanResultEvent.data);
        EventBus.getDefault().unregister(this);
    }

    public final Function2<app.scan.ScanResultEvent, String, Unit> callback;

    public ScanResultHandler(Function2<? super app.scan.ScanResultEvent, ? super String, Unit> pVar) {
        this.callback = (Function2<app.scan.ScanResultEvent, String, Unit>) pVar;
    }
}
