/*
 * Zero-argument callback that does nothing and returns Unit, with shared instances FIRST, SECOND
 * and THIRD for kinds 0, 1 and 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda implements Function0 {
    public static final EmptyUnitAction FIRST = new EmptyUnitAction(0);
    public static final EmptyUnitAction SECOND = new EmptyUnitAction(1);
    public static final EmptyUnitAction THIRD = new EmptyUnitAction(2);
    public final int kind;

    public EmptyUnitAction(int i) {
        super(0);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kinds 0, 1 and 2 all reach a Unit return; only other kinds reach throw null and fail
        // with NullPointerException.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return Unit.INSTANCE;
                }
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
