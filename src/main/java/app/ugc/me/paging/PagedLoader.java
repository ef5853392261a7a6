package app.ugc.me.paging;

import l2.Unit;
import l2.v.b.Function1;
import l2.v.b.Function2;

public interface PagedLoader {
    void refresh(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError);

    void loadMore(Function1<? super LoadResult, Unit> onSuccess, Function2<? super Integer, ? super String, Unit> onError);
}
