/*
 * Pairs an InstallHandler with the Deducer that decides whether it may run, and toString prints
 * both for logging.
 */
package app.dynamic.install.reducer;

import app.install.handler.InstallHandler;

public final class OpExecutor {
    public final InstallHandler opHandler;
    public final Deducer deducer;

    public OpExecutor(
            InstallHandler opHandler,
            Deducer deducer
    ) {
        this.opHandler = opHandler;
        this.deducer = deducer;
    }


    @Override
    public String toString() {
        return "DFOpExecutor: " + "[opHandler:" + opHandler + " ; deducer:" + deducer + ']';
    }
}
