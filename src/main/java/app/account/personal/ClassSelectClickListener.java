/*
 * One click-handler type for two controls of ClassSelectFragment: kind 0 opens the class picker
 * and kind 1 submits the choice. Any other kind throws NullPointerException, and an owner that is
 * not a ClassSelectFragment fails the cast.
 */
package app.account.personal;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassSelectClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public Unit invoke(View view) {
        int _arg = this.kind;
        if (_arg != 0) {
            if (_arg != 1) {
                throw null;
            }
            ((ClassSelectFragment) this.owner).submitSelection();
            return Unit.INSTANCE;
        }
        ((ClassSelectFragment) this.owner).showClassPicker();
        return Unit.INSTANCE;
    }

    public ClassSelectClickListener(int _arg, Object _bind) {
        super(1);
        this.kind = _arg;
        this.owner = _bind;
    }
}
