/*
 * Maps RefreshState ordinals to switch case numbers. PullDownToRefresh, ReleaseToRefresh,
 * Refreshing and RefreshFinish get 1 to 4, and every other state keeps 0, which matches no case.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshStateMap {
    public static final int[] $SwitchMap$f$n$a$a$a$b$b = new int[RefreshState.values().length];

    static {
        $SwitchMap$f$n$a$a$a$b$b[RefreshState.PullDownToRefresh.ordinal()] = 1;
        $SwitchMap$f$n$a$a$a$b$b[RefreshState.ReleaseToRefresh.ordinal()] = 2;
        $SwitchMap$f$n$a$a$a$b$b[RefreshState.Refreshing.ordinal()] = 3;
        $SwitchMap$f$n$a$a$a$b$b[RefreshState.RefreshFinish.ordinal()] = 4;
    }
}
