package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import f.e.a.a.a.g.b;

/**
 * Behaviour depends on kind. target must be a b and argument the layout manager matching kind, or
 * the casts throw ClassCastException.
 */
public final class PositionCheckTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PositionCheckTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    // kind 0 checks a linear layout manager, kind 1 a staggered grid layout manager.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (((b) this.target).a((LinearLayoutManager) this.argument) == true) {
                    ((b) this.target).b_4 = true;
                    return;
                }
                return;
            case 1:
                int[] iArr = new int[((StaggeredGridLayoutManager) this.argument).Q()];
                ((StaggeredGridLayoutManager) this.argument).b(iArr);
                // b_4 is set only when a(iArr) + 1 differs from h.a(). For example, 9 and 10 leave
                // it unset, while 7 and 10 set it.
                if (((b) this.target).a(iArr) + 1 != ((b) this.target).h.a()) {
                    ((b) this.target).b_4 = true;
                    return;
                }
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
