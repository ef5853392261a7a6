package app.picker.retry;

import app.selector.SelectorBase;

import l2.o;

public final class ErrorRetryConfig extends SelectorBase {
    /**
     * The retry handler starts null; nothing in this class assigns it.
     */
    public l2.v.b.a<o> onRetry;
}
