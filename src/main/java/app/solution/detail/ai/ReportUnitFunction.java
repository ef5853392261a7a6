package app.solution.detail.ai;

import l2.Unit;
import l2.v.b.Function0;
import l2.v.c.Lambda;

/**
 * No-op callback returning Unit. The single shared INSTANCE is reused by every report dialog.
 */
public final class ReportUnitFunction extends Lambda implements Function0<Unit> {
    public static final ReportUnitFunction INSTANCE = new ReportUnitFunction();

    public ReportUnitFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
