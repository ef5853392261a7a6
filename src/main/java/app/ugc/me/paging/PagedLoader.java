/*
 * Paging contract: refresh restarts from the first page and loadMore continues. Both methods take
 * a LoadResult success callback and an error callback that receives a code and a message.
 */
package app.ugc.me.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface PagedLoader {
    void refresh(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError);

    void loadMore(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError);
}
