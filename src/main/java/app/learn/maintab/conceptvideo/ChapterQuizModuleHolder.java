/*
 * Binds the chapter-quiz module card and keeps its tab pager in step with the item's quiz-book
 * LiveData. On bind it sets the title and two click listeners and observes the books with the
 * view's lifecycle owner. Each change maps every PracticeBookData to a SelectItem and replaces the
 * pager's data. onDeferredBind removes the observer and clears boundItem, which
 * ModuleClickListener reads at click time.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.base.BaseApplication;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import learn.maintab.select.SelectItem;
import tracking.report.EventReporter;

import com.fenrozo.business.learn.maintab.view.TabPagerCard;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ChapterQuizClickListener;
import kotlin.collections.CollectionsKt;

public final class ChapterQuizModuleHolder extends app.learn.maintab.conceptvideo.ItemHolder implements Observer {
    public final TextView titleView;
    public final TextView moreView;
    /**
     * Read by ModuleClickListener when a click happens; it is null after onDeferredBind, so clicks
     * then load nothing.
     */
    public ChapterQuizModuleViewItem boundItem;
    public final TabPagerCard pagerCard;

    @Override
    public void onBindItem(AdapterItem item) {
        ChapterQuizModuleViewItem quizItem = (ChapterQuizModuleViewItem)item;
        this.boundItem = quizItem;
        this.titleView.setText(R.string.si);
        this.titleView.setOnClickListener(new ChapterQuizClickListener(0 ,this));
        // Without a lifecycle owner or an item, no observer is added and the pager keeps its old
        // data.
        LifecycleOwner viewLifecycleOwner = EventReporter.findLifecycleOwner(this.itemView);
        LiveData quizBooks;
        if (viewLifecycleOwner != null && quizItem != null) {
            quizBooks = quizItem.getQuizBooks();
            if (quizBooks != null) {
                quizBooks.observe(viewLifecycleOwner, this);
            }
        }

        // This listener is built from the item, while the title's listener is built from the
        // holder.
        this.moreView.setOnClickListener(new ChapterQuizClickListener(1 ,quizItem));
    }

    @Override
    public void onChanged(Object data) {
        List books = (List)data;
        if (books != null) {
            // Presized to the book count, or to 10 when the value is not a Collection.
            ArrayList<SelectItem> selectItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(books, 10));

            for (PracticeBookData it : (Iterable<PracticeBookData>) books) {
                String sub = null;
                // Only these five subject codes get a label; any other code gets an empty label.
                switch(it.subject) {
                case 102:
                    sub = BaseApplication.Companion.getInstance().getString(R.string.t6);
                    break;
                case 104:
                    sub = BaseApplication.Companion.getInstance().getString(R.string.tk);
                    break;
                case 105:
                    sub = BaseApplication.Companion.getInstance().getString(R.string.sk);
                    break;
                case 108:
                    sub = BaseApplication.Companion.getInstance().getString(R.string.sf);
                    break;
                case 112:
                    sub = BaseApplication.Companion.getInstance().getString(R.string.ud);
                    break;
                }

                if (sub == null) {
                    sub = "";
                }

                // The book's adapter is fully refreshed with its current chapter items before it
                // is placed in the pager entry.
                it.adapter.updateList(it.chapterQuizzes, UpdateType.FullUpdate);
                // The entry has no callback and no tags; its click listener loads the next chapter
                // quiz for this book.
                selectItems.add(new SelectItem(sub, it.name, it.adapter, new ModuleClickListener(it, this), null, null));
            }

            // The whole list is replaced on every change; a null value leaves the pager as it was.
            this.pagerCard.setData(selectItems);
        }
    }

    @Override
    public void onDeferredBind() {
        ChapterQuizModuleViewItem boundItem = this.boundItem;
        if (boundItem != null) {
            LiveData quizBooks = boundItem.getQuizBooks();
            if (quizBooks != null) {
                // Detaches this holder before it is reused. Otherwise a recycled holder would keep
                // receiving the old item's updates as well as the new one's.
                quizBooks.removeObserver(this);
            }
        }

        this.boundItem = null;
    }

    public ChapterQuizModuleHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView)itemView.findViewById(R.id.a8u);
        this.moreView = (TextView)itemView.findViewById(R.id.ab0);
        this.pagerCard = (TabPagerCard)itemView.findViewById(R.id.a41);
    }
}
