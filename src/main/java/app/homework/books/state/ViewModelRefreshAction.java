/*
 * Subscriber built by BookViewModelFactory. On each state it ignores the state and casts the
 * factory's fragment to MvRxView to call postInvalidate, so that fragment must implement MvRxView.
 */
package app.homework.books.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.airbnb.mvrx.MvRxView;

public final class ViewModelRefreshAction extends Lambda implements Function1 {
    public final BookViewModelFactory this$0;

    public ViewModelRefreshAction(BookViewModelFactory bookViewModelFactory) {
        super(1);
        this.this$0 = bookViewModelFactory;
    }

    @Override
    public Object invoke(Object state) {
        ((MvRxView) this.this$0.fragment).postInvalidate();
        return Unit.INSTANCE;
    }
}
