package app.refresh;

import f.n.a.a.a.b.b;

public final class RefreshStateMap {
    /**
     * Sized to every b constant; unlisted constants stay 0, and the listed ones get case numbers 1
     * to 4.
     */
    public static final int[] $SwitchMap$f$n$a$a$a$b$b = new int[b.values().length];

    static {
        $SwitchMap$f$n$a$a$a$b$b[b.PullDownToRefresh.ordinal()] = 1;
        $SwitchMap$f$n$a$a$a$b$b[b.ReleaseToRefresh.ordinal()] = 2;
        $SwitchMap$f$n$a$a$a$b$b[b.Refreshing.ordinal()] = 3;
        $SwitchMap$f$n$a$a$a$b$b[b.RefreshFinish.ordinal()] = 4;
    }
}
