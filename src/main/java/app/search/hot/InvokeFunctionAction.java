package app.search.hot;

import android.view.View;

/**
 * 点击时执行传入的回调
 */
public final class InvokeFunctionAction extends l2.v.c.k implements l2.v.b.l {
    public final l2.v.b.a action;

    @Override
    public Object a(Object o1) {
        View view = (View) o1;
        // The clicked view is unused. A null action makes the click a no-op.
        l2.v.b.a function0 = this.action;
        if (function0 != null) {
            function0.invoke();
        }
        return l2.o.a;
    }

    public InvokeFunctionAction(l2.v.b.a action) {
        super(1);
        this.action = action;
    }
}
