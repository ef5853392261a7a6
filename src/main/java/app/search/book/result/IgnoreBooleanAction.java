/*
 * Shared one-argument callback that takes a Boolean, does nothing with it, and returns Unit;
 * callers reuse the single static instance.
 */
package app.search.book.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 忽略对boolean变化的处理
 */
public final class IgnoreBooleanAction extends Lambda implements Function1 {
    public static final IgnoreBooleanAction instance = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        ((Boolean) o1).booleanValue();
        return Unit.INSTANCE;
    }
}
