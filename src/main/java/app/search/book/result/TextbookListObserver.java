/*
 * Turns each emitted list of textbooks into view items, keeps the list's order, and pushes the
 * result to the activity's adapter as a full update. For every textbook it builds a cover model,
 * an OpenTextbookAction as the click handler, a title formatted with the item count, and the
 * shared IgnoreBooleanAction as the exposure handler.
 */
package app.search.book.result;

import app.base.BaseApplication;
import app.cover.model.BookCoverEntity;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import app.library.textbook.TextbookCoverMapper;

import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.business.search.book.SearchBookViewItem;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察教材列表，并更新到adapter
 */
public final class TextbookListObserver<T> implements Observer {
    public final SearchBookActivity activity;

    @Override
    public void onChanged(Object o) {
        List<Model_Library$Textbook> it = (List<Model_Library$Textbook>) o;
        ArrayList viewItems = new ArrayList();
        for (Model_Library$Textbook item : it) {
            BookCoverEntity cover = TextbookCoverMapper.INSTANCE.buildCoverModel(item);
            OpenTextbookAction onClickAction = new OpenTextbookAction(item);
            // The item count is converted to a String before formatting, so for 12 items the
            // resource receives "12".
            String title = BaseApplication.Companion.getInstance().getString(R.string.xy, String.valueOf(item.itemCount));
            IgnoreBooleanAction onExposeAction = IgnoreBooleanAction.instance;
            SearchBookViewItem viewItem = new SearchBookViewItem(cover, title, onClickAction, onExposeAction);
            viewItems.add(viewItem);
        }
        // An empty input still reaches updateList, as an empty item list.
        this.activity.adapter.updateList(viewItems, UpdateType.FullUpdate);
    }

    public TextbookListObserver(SearchBookActivity activity) {
        this.activity = activity;
    }
}
