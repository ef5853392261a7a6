/*
 * Shared no-argument callback that does nothing but return Unit, handed to the feedback dialog as
 * its final function argument.
 */
package app.solution.detail.ai;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportUnitFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final ReportUnitFunction INSTANCE = new ReportUnitFunction();

    public ReportUnitFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
