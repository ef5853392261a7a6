/*
 * A one-argument lambda that casts its argument to Boolean, throwing on null or a non-Boolean, and
 * then sets the stored SearchResult as the value of owner.getResultItems(). Of the constructor's
 * arguments only result and owner are kept.
 */
package app.search;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 结果选中回调
 */
public final class ResultSelectAction extends Lambda implements Function1 {

    public final SearchResult result;

    public final TextSearchViewModel owner;

    @Override
    public Object invoke(Object param) {
        ((Boolean)param).booleanValue();
        owner.getResultItems().setValue(this.result);
        return Unit.INSTANCE;
    }

    public ResultSelectAction(SearchResult result, TextSearchViewModel owner, long searchId, String query, ArrayList results) {
        super(1);
        this.result = result;
        this.owner = owner;
    }
}
