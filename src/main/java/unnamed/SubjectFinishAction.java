/*
 * No-argument callback that finishes a SubjectVideoActivity; ids 0 and 1 do the same and return
 * Unit.
 */
package unnamed;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubjectFinishAction extends Lambda implements Function0 {
    public final int id;
    public final Object target;

    public SubjectFinishAction(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                ((SubjectVideoActivity) this.target).finish();
                return Unit.INSTANCE;
            }
            // Other ids throw when invoked; the constructor does not check them.
            throw null;
        }
        ((SubjectVideoActivity) this.target).finish();
        return Unit.INSTANCE;
    }
}
