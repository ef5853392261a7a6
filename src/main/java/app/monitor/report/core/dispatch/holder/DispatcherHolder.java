/*
 * Forwards each API event through one shared instance to the ReportDispatcher singleton, which is
 * looked up on every call.
 */
package app.monitor.report.core.dispatch.holder;

import app.monitor.report.core.dispatch.ReportDispatcher;

import monitor.event.ApiEvent;

/**
 * Shared access to the monitor's {@link ReportDispatcher}.
 */
public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    private DispatcherHolder() {
    }

    public void dispatch(ApiEvent event) {
        ReportDispatcher.getInstance().dispatch(event);
    }
}
