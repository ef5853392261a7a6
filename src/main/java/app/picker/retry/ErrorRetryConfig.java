/*
 * Holds one optional retry callback, which is null until assigned.
 */
package app.picker.retry;

import app.selector.SelectorBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorRetryConfig extends SelectorBase {
    public Function0<Unit> onRetry;
}
