package unnamed;

import com.app.kit.split.install.core.op.OpEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the module name of the OpEntry input. Both kinds are identical, and a wrong input type throws
 * ClassCastException.
 */
public final class ResultValueMapper extends Lambda implements Function1 {
    public static final ResultValueMapper FIRST = new ResultValueMapper(0);
    public static final ResultValueMapper SECOND = new ResultValueMapper(1);
    public final int kind;

    public ResultValueMapper(int i) {
        super(1);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            return ((OpEntry) obj).getModuleName();
        }
        return ((OpEntry) obj).getModuleName();
    }
}
