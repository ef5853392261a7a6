/*
 * Holds the state of a book list screen. loadArguments reads subject, grade and board, and
 * loadBooks fetches books and PDF groups through the repository, turning them into view items kept
 * in bookItems and pdfItems. buildItems flattens these into the items list with section titles and
 * a view-all toggle, while loadState tells the screen whether it is loading, failed, empty or
 * filled. loadArguments must run before loadBooks, otherwise the query uses the int default 0 for
 * all three values. Disposing in onCleared stops a pending load from writing state after the view
 * model is cleared.
 */
package library.booklist.ui;

import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$GroupInfo;
import com.fenrozo.business.library.gallery.items.BookPdfViewItem;
import com.fenrozo.business.library.gallery.items.BookTitleItem;
import com.fenrozo.business.library.gallery.items.BookViewAllViewItem;
import com.fenrozo.business.library.gallery.items.BookViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.base.BaseApplication;
import app.bookcatalog.BookEntity;
import app.cover.model.BookCoverEntity;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import library.booklist.data.BookListRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import tracking.page.TrackHandler;

public final class BookListViewModel extends ViewModel {
    public int board;
    /**
     * Read by the click listeners to report events. It is null until loadArguments runs.
     */
    public WeakReference<TrackHandler> host;
    /**
     * Tracks the current load so that a new load or onCleared can cancel it.
     */
    public Disposable loadDisposable;
    /**
     * Filled only by a successful load, and cleared before each refill.
     */
    public final List<BookPdfViewItem> pdfItems = new ArrayList();
    public final List<BookViewItem> bookItems = new ArrayList();
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<List<AdapterItem>> items = new MutableLiveData<>();
    /**
     * Set to 0 only when the book section is built collapsed. Nothing else in this class writes
     * it.
     */
    public MutableLiveData<Integer> visibleCount = new MutableLiveData<>();
    public int subject;
    public BookListRepository repository = new BookListRepository();
    public int grade;

    /**
     * With both lists non-empty, books get a title, are capped at three unless expanded, and when
     * there are more than three are followed by a view-all item whose click rebuilds with the flag
     * flipped. PDFs always get their own title when present. Example: 5 books and 2 PDFs collapsed
     * gives title, 3 books, view-all, title, 2 PDFs, which is 8 items.
     */
    public final void buildItems(boolean expanded) {
        ArrayList arrayList = new ArrayList();
        // Books without any PDFs are listed bare, with no title and no cap. This branch also
        // covers the case of no books.
        if (this.bookItems.size() <= 0 || this.pdfItems.size() <= 0) {
            if (this.bookItems.size() > 0) {
                arrayList.addAll(this.bookItems);
            }
        } else {
            boolean hasMore = this.bookItems.size() > 3;
            arrayList.add(new BookTitleItem(BaseApplication.Companion.getInstance().getString(R.string.kd)));
            if (hasMore) {
                if (!expanded) {
                    // Collapsed: only the first three books are shown
                    arrayList.addAll(CollectionsKt.take((Iterable) this.bookItems, 3));
                    this.visibleCount.setValue(0);
                } else {
                    arrayList.addAll(this.bookItems);
                }
                arrayList.add(new BookViewAllViewItem(expanded, new BookListViewModel$buildItems$1(this, expanded)));
            } else {
                arrayList.addAll(this.bookItems);
            }
        }
        if (this.pdfItems.size() > 0) {
            arrayList.add(new BookTitleItem(BaseApplication.Companion.getInstance().getString(R.string.my)));
            arrayList.addAll(this.pdfItems);
        }
        this.items.setValue(arrayList);
        if (arrayList.size() <= 0) {
            this.loadState.setValue(LoadState.EMPTY);
        } else {
            this.loadState.setValue(LoadState.SUCCESS);
        }
    }

    /**
     * Converts the proto to a BookEntity and fills the cover from library-service lookups keyed by
     * book type, plus grade and subject names. The subtitle formats itemCount into a string
     * resource, and the click listener captures this view model, the entity and the proto.
     */
    public final BookViewItem toBookViewItem(final Model_Library$Textbook textbook) {
        final BookEntity textbookEntity = AppUtils.toTextbookEntity(textbook);
        BookCoverEntity bookCoverEntity = new BookCoverEntity(ServiceRegistry.getService(ILibraryService.class).getBookCoverBgResByType(textbookEntity.bookType), ServiceRegistry.getService(ILibraryService.class).getBookTypeString(textbookEntity.bookType), textbookEntity.bookName, BaseApplication.Companion.getInstance().getResources().getString(ServiceRegistry.getService(IUserService.class).getClassResId(textbook.grade)), ServiceRegistry.getService(ILibraryService.class).getSubjectNameById(textbook.subject), ServiceRegistry.getService(ILibraryService.class).getBookCoverNameColor(textbookEntity.bookType), ServiceRegistry.getService(ILibraryService.class).getBookTypeColor(textbookEntity.bookType));
        String str = textbookEntity.bookName;
        String string = BaseApplication.Companion.getInstance().getString(R.string.xy, String.valueOf(textbook.itemCount));
        return new BookViewItem(bookCoverEntity, str, string, new BookListViewModel$toBookViewItem$clickListener$1(this, textbookEntity, textbook));
    }

    public final BookPdfViewItem toPdfViewItem(PB_PDF$GroupInfo groupInfo) {
        List<Model_PDF$JalraVia> list = groupInfo.jalraVia;
        // A group with a null or empty list yields null, which loadBooks skips. Otherwise only the
        // first JalraVia represents the group.
        if (list == null || list.size() <= 0) {
            return null;
        }
        Model_PDF$JalraVia jalraVia = list.get(0);
        return new BookPdfViewItem(jalraVia.type, new BookListViewModel$toPdfViewItem$pdfItemClickListener$1(jalraVia, this));
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData<List<AdapterItem>> getItems() {
        return this.items;
    }

    public final MutableLiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    public final MutableLiveData<Integer> getVisibleCount() {
        return this.visibleCount;
    }

    /**
     * Without a bundle, subject is 0, grade 10 and board 1. With a bundle, each value comes from
     * getInt, which returns 0 for a missing key. The handler is held weakly, so this view model
     * does not keep it reachable.
     */
    public final void loadArguments(Bundle bundle, TrackHandler trackHandler) {
        Integer num;
        int boardValue = 1;
        if (bundle == null) {
            num = 0;
        } else {
            num = Integer.valueOf(bundle.getInt("bundle_book_subject"));
        }
        this.subject = num.intValue();
        this.grade = bundle == null ? 10 : Integer.valueOf(bundle.getInt("bundle_book_class")).intValue();
        if (bundle != null) {
            boardValue = Integer.valueOf(bundle.getInt("bundle_book_board")).intValue();
        }
        this.board = boardValue;
        this.host = new WeakReference<>(trackHandler);
    }

    /**
     * Any earlier load is disposed first, so only the latest response writes state. doOnSubscribe
     * sets LOADING with setValue on the calling thread, so this method must be called on the main
     * thread.
     */
    public final void loadBooks() {
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.loadDisposable = this.repository.fetchBookList(this.subject, this.board, this.grade).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Disposable subscription) {
                BookListViewModel.this.getLoadState().setValue(LoadState.LOADING);
            }
        }).subscribe(new Consumer<Pair<? extends PB_Library$ScanPopularBooksResp, ? extends PB_PDF$GetJalraViaResp>>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Pair<? extends PB_Library$ScanPopularBooksResp, ? extends PB_PDF$GetJalraViaResp> response) {
                PB_Base$BaseError pdfError;
                PB_Base$BaseError booksError;
                boolean failed = false;
                PB_Base$BaseResp booksBaseResp = response.getFirst().baseResp;
                // A missing baseResp or error, or a non-zero code, marks the book call as failed.
                if (booksBaseResp == null || (booksError = booksBaseResp.error) == null || booksError.code != 0) {
                    failed = true;
                }
                // A failed book list is tolerated as long as the PDF groups succeeded
                if (failed) {
                    PB_Base$BaseResp pdfBaseResp = response.getSecond().baseResp;
                    if (pdfBaseResp == null) {
                        BookListViewModel.this.getLoadState().setValue(LoadState.ERROR);
                        return;
                    }
                    pdfError = pdfBaseResp.error;
                    if (pdfError != null && pdfError.code == 0) {
                        failed = false;
                    }
                    if (failed) {
                        BookListViewModel.this.getLoadState().setValue(LoadState.ERROR);
                        return;
                    }
                }
                // Clearing first means a reload replaces the earlier items rather than appending
                // to them.
                BookListViewModel.this.bookItems.clear();
                BookListViewModel.this.pdfItems.clear();
                // Even after a failed book call, whatever bookList the response carries is still
                // converted. A null list adds nothing.
                Iterable<Model_Library$Textbook> bookList = response.getFirst().bookList;
                if (bookList != null) {
                    Iterator<Model_Library$Textbook> it = bookList.iterator();
                    while (it.hasNext()) {
                        BookListViewModel.this.bookItems.add(BookListViewModel.this.toBookViewItem(it.next()));
                    }
                }
                Iterable<PB_PDF$GroupInfo> groupInfoList = response.getSecond().groupInfo;
                if (groupInfoList != null) {
                    Iterator<PB_PDF$GroupInfo> it2 = groupInfoList.iterator();
                    while (it2.hasNext()) {
                        BookPdfViewItem pdfViewItem = BookListViewModel.this.toPdfViewItem(it2.next());
                        if (pdfViewItem != null) {
                            BookListViewModel.this.pdfItems.add(pdfViewItem);
                        }
                    }
                }
                // Both item lists are final here, so state follows from their sizes alone.
                BookListViewModel.this.updateLoadState();
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Throwable throwable) {
                BookListViewModel.this.getLoadState().setValue(LoadState.ERROR);
                Logger.i("BookListViewModel", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * When both lists are empty, only EMPTY is posted and items keeps its earlier value. Otherwise
     * the list is rebuilt collapsed, which posts SUCCESS.
     */
    public final void updateLoadState() {
        if (this.bookItems.size() == 0 && this.pdfItems.size() == 0) {
            this.loadState.setValue(LoadState.EMPTY);
        } else {
            buildItems(false);
        }
    }
}
