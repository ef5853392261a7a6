/*
 * Paging view model for the textbook list. createDataSource returns a new TextbookDataSource on
 * each call, so every source reads the current cache contents.
 */
package app.search.book.result;

import app.feed.loadstate.PagedDataSource;
import app.feed.loadstate.PagingBaseViewModel;

import com.welsato.h.model_library.proto.Model_Library$Textbook;

/**
 * 创建分页的数据源
 */
public final class TextbookDataSourceFactory extends PagingBaseViewModel<Model_Library$Textbook> {

    @Override
    public PagedDataSource<Model_Library$Textbook> createDataSource() {
        return new TextbookDataSource();
    }
}
