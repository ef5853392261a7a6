/*
 * Data source for the textbook list that reads only what TextbookCache already holds. refresh
 * wraps the cached list in a RefreshState immediately, without suspending, and ignores the cursor
 * and continuation. loadMore provides no further pages.
 */
package app.search.book.result;

import app.feed.loadstate.LoadMoreState;
import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.library.textbook.TextbookCache;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/**
 * 教材列表的数据源
 */
public final class TextbookDataSource implements PagedDataSource<Model_Library$Textbook> {

    @Override
    public Object loadMore(long cursor, Continuation<? super LoadMoreState<Model_Library$Textbook>> continuation) {
        //no page
        return null;
    }

    @Override
    public Object refresh(long cursor, Continuation<? super RefreshState<Model_Library$Textbook>> continuation) {
        // A non-empty cache gives SUCCESS with the cached list, cursor 0 and a false flag. An
        // empty cache gives ERROR with no data, so ResultStateObserver shows the retry error view
        // instead of an empty list.
        if (!TextbookCache.INSTANCE.getTextbooks().isEmpty()) {
            RefreshPageState success = RefreshPageState.SUCCESS;
            ArrayList textbooks = TextbookCache.INSTANCE.getTextbooks();
            Boolean bool = false;
            Long lastCursor = 0L;
            return new RefreshState(success, textbooks, lastCursor, bool);
        } else {
            return new RefreshState(RefreshPageState.ERROR, null, null, null, 14);
        }
    }
}
