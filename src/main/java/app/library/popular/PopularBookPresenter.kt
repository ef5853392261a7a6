/*
 * Loads the popular-books entity, turns it into a subject-sorted list for a PopularBookCallback,
 * and opens the gallery, book and grade/board selector routes from it. bindCallback registers on
 * the default EventBus and starts a cache-plus-network load, and hideContent disposes the
 * subscriptions and unregisters, so the two must be called in that order and in pairs. Every load
 * result lands in popularBooks, which renderBooks, the click handlers and the event handlers all
 * read. Login, logout and grade-change events reload from the network only. A subject selection
 * event patches popularBooks in place, writes it to the "sp_popular_books" store and re-renders.
 */
package app.library.popular

import app.homework.solve.R

import com.bytedance.common.utility.Logger
import com.welsato.h.comm_base.proto.`PB_Base$BaseReq`
import com.welsato.h.library.proto.`PB_Library$ChangeIndexSubjectBookResp` as ChangeIndexSubjectBookResp
import com.welsato.h.library.proto.`PB_Library$GetIndexPopularBooksReq` as GetIndexPopularBooksReq
import com.welsato.h.library.proto.`PB_Library$GetIndexPopularBooksResp` as GetIndexPopularBooksResp
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.commonbusiness.database.library.PopularBooksEntity
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.library.ILibraryService

import app.base.BaseApplication
import app.bookcatalog.BookEntity
import app.bookcatalog.GradeBoard
import app.board.grade.ZenriLioPage
import app.cache.KevaRepoManager
import app.common.result.AppSchedulers
import app.common.rx.CacheThenRemoteObservable
import app.events.js.TaggedValue
import app.registry.ObjectRegistry
import app.service.registry.ServiceRegistry
import app.toast.ToastUtils
import app.util.AppUtils
import app.router.RouteBuilder
import tracking.report.EventReporter
import app.account.event.GradeChangedEvent
import f.a.b.j.model.Token
import f.a.b.j.model.Tag

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

import tracking.page.EventParams
import tracking.page.TrackEvent

import java.util.Comparator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

class PopularBookPresenter : PopularBookView {
    /**
     * Every call on the callback goes through a safe call, so events or results that arrive before
     * bindCallback do nothing on the UI side.
     */
    private var view: PopularBookCallback? = null
    /**
     * Holds the last value the load stream emitted, which can be null. A null value makes
     * renderBooks report an error and makes the click handlers return early.
     */
    private var popularBooks: PopularBooksEntity? = null
    /**
     * Once hideContent has disposed this composite, RxJava disposes any later added subscription
     * at once, so a refresh after hideContent never reaches the callback.
     */
    private val disposables = CompositeDisposable()

    override fun bindCallback(view: PopularBookCallback) {
        this.view = view
        // EventBus throws if the same subscriber is registered twice, so a second bindCallback
        // without hideContent in between fails here.
        EventBus.getDefault().register(this)
        setRefreshing(true)
    }

    override fun hideContent() {
        // Disposal cancels any load still in flight, and unregistering stops the login, logout,
        // grade and selection handlers.
        disposables.dispose()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {
        // Does nothing until a load has produced an entity.
        val books = popularBooks ?: return
        val holder = RouteBuilder.createHolder(BaseApplication.instance, "//library/gallery")
        holder.intent.putExtra("bundle_value_popular_books_all_board", books.allBooksBoardId)
        holder.intent.putExtra("bundle_value_popular_books_all_grade", books.allBooksGradeId)
        holder.intent.putExtra("bundle_value_popular_books_all_tree", books.gradeTrees)
        holder.open()
        // The report is sent after the route opens, and its track handler is null if no callback
        // is bound.
        EventReporter.report(view?.getTrackHandler(), TrackEvent.create("all_book_click"))
    }

    override fun onBookClick(position: Int) {
        val books = popularBooks?.books ?: return
        // The position indexes popularBooks.books in its stored order. A slot whose book is null
        // opens nothing.
        val book = books.map { it.second }[position]
        if (book != null) {
            val holder = RouteBuilder.createHolder(BaseApplication.instance, "//library/book")
            holder.intent.putExtra("bundle_input_text_book_whole_data", book)
            holder.open()
        }
    }

    override fun onSubjectZenriLioClick(subject: Int) {
        val popular = popularBooks ?: return
        // The saved grade/board selection for the subject is optional. When it is missing, the
        // model below falls back to grade 0 and board 0.
        val gradeBoard = popular.userSelectGradeBoard.firstOrNull { it?.subject == subject }
        val subjectTree = popular.subjectTrees.firstOrNull { it.subjectId == subject }
        // The selector opens only when the entity holds a grade tree for the subject, and the
        // method returns right after so the toast is skipped.
        if (subjectTree != null) {
            // Mask 16 leaves the selected name empty; the subject is the selected id.
            val model = ZenriLioPage(
                gradeBoard?.grade ?: 0,
                gradeBoard?.board ?: 0,
                subjectTree.gradeTrees,
                subjectTree.subjectId,
                null,
                PopularBookBoardPresenter(subjectTree),
                16
            )
            val holder = RouteBuilder.createHolder(BaseApplication.instance, "//board_grade/selector")
            // the model is handed over by registry id, not as an extra itself
            val modelId = ObjectRegistry.put(model)
            holder.intent.putExtra("board_class_select_model", modelId)
            holder.open()
            return
        }
        // Reached only when no subject tree matches the clicked subject.
        ToastUtils.show(EventReporter.getString(R.string.sc))
    }

    //region collect books
    fun renderBooks() {
        val books = popularBooks
        if (books != null) {
            val display = mutableListOf<ContentEntity>()
            // Each pair holds a subject id and a book. A pair whose first value is not an Int is
            // skipped, and a pair with a null or non-BookEntity second gives an entry with null
            // book content.
            books.books.forEach forEachBook@{ subjectAndBook ->
                val subjectId = subjectAndBook.first as? Int ?: return@forEachBook
                val bookEntity = subjectAndBook.second as? BookEntity
                display.add(ContentEntity(
                    ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(subjectId),
                    subjectId,
                    bookEntity?.let {
                        // grade and board, bookCoverBgRes, bookTypeString, bookName, gradeName, subjectName, itemCount, bookCoverNameColor, bookTypeColor
                        BookInfoContent(
                            BaseApplication.instance.getString(ServiceRegistry.getService(IUserService::class.java).getClassResId(it.grade)) + " " +
                                    BaseApplication.instance.getString(ServiceRegistry.getService(IUserService::class.java).getBoardResId(it.board)),
                            ServiceRegistry.getService(ILibraryService::class.java).getBookCoverBgResByType(it.bookType),
                            ServiceRegistry.getService(ILibraryService::class.java).getBookTypeString(it.bookType),
                            it.bookName,
                            BaseApplication.instance.resources.getString(ServiceRegistry.getService(IUserService::class.java).getClassResId(it.grade)),
                            ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(it.subject),
                            BaseApplication.instance.getString(R.string.xy, it.itemCount.toString()),
                            ServiceRegistry.getService(ILibraryService::class.java).getBookCoverNameColor(it.bookType),
                            ServiceRegistry.getService(ILibraryService::class.java).getBookTypeColor(it.bookType))
                    }
                ))
            }

            // This is the same subject comparator that ResponseMapper uses to order the stored
            // pairs, here applied to the display entries by subjectId.
            val popularBooksComparator = ServiceRegistry.getService(ILibraryService::class.java).getSubjectSortComparator()

            val realDisplay = display.sortedWith(object : Comparator<ContentEntity> {
                override fun compare(b1: ContentEntity, b2: ContentEntity): Int {
                    return popularBooksComparator.compare(b1.subjectId, b2.subjectId)
                }
            })
            // The callback receives the sorted copy, while popularBooks.books keeps its own order.
            view?.onUpdateContent(realDisplay)
        } else {
            // A null entity, whether loaded or left over from an earlier load, is shown as an
            // error.
            view?.onShowError()
        }
    }

    fun fetchPopularBooks(): Observable<PopularBooksEntity?> {
        val req = GetIndexPopularBooksReq()
        // The request carries only an empty base request.
        req.baseReq = `PB_Base$BaseReq`()
        // Because map comes before observeOn, ResponseMapper, including its cache write, runs on
        // the network scheduler, and only the result is delivered on the main thread.
        return Pb_In_Service.getIndexPopularBooksRxJava(req)
                .map(ResponseMapper)
                .subscribeOn(AppSchedulers.getNetworkScheduler2())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun setRefreshing(cache: Boolean) {
        // With cache set to true, the cache source is combined with the network fetch. With false,
        // as in the event handlers, only the network fetch is used.
        val observable = if (cache) {
            CacheThenRemoteObservable(Observable.create(PopularBooksCache.instance), fetchPopularBooks())
        } else {
            fetchPopularBooks()
        }
        // onShowLoading fires on subscription, before any cached or network value arrives.
        disposables.add(observable.doOnSubscribe(Consumer<Disposable> {
            view?.onShowLoading()
        }).subscribe(
                Consumer<PopularBooksEntity?> { result ->
                    popularBooks = result
                    try {
                        // Exceptions thrown while building the display list are logged instead of
                        // reaching RxJava's error path.
                        renderBooks()
                    } catch (e: Exception) {
                        Logger.w("PopularBookPresenter", "handleResult $e")
                    }
                },
                Consumer<Throwable> {
                    try {
                        // On error popularBooks is left unchanged. After an earlier successful
                        // load the old list is shown again, and otherwise the error view appears.
                        renderBooks()
                    } catch (e: Exception) {
                        Logger.w("PopularBookPresenter", "handleResult when error $e")
                    }
                }
        ))
    }
    //endregion

    //region eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: Token?) {
        // Any login event triggers a network-only reload whatever the event carries.
        setRefreshing(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: Tag?) {
        setRefreshing(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeChanged(event: GradeChangedEvent?) {
        setRefreshing(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZenriLioChanged(event: TaggedValue) {
        // Two payload shapes are handled: a Pair of a subject id and a change response, and the
        // "POPULAR_BOOKS_CHANGE" string. Every other payload is ignored.
        val payload = event.payload
        if (payload is Pair<*, *>) {
            val first = payload.first
            val second = payload.second
            if (first is Int && second is ChangeIndexSubjectBookResp) {
                val subject: Int = first
                val popularBook = second.popularBook
                popularBooks?.books?.let {
                    // Finds the pair for the changed subject, so the matching slot can be replaced
                    // below.
                    val index = it.indexOfFirst { subjectAndBook ->
                        subjectAndBook.first == subject
                    }
                    popularBooks?.let { popular ->
                        if ((popularBook == null || popularBook.bookId == 0.toLong())) {
                            // A missing book, or one with bookId 0, clears the subject's slot to
                            // null, so renderBooks shows that subject without a book.
                            popular.books?.set(index, Pair(subject, null))
                        } else {
                            // 更新单科指定教材
                            popular.books?.set(index, Pair(subject, AppUtils.toTextbookEntity(popularBook)))
                        }
                    }
                }
                // 改变列表
                popularBooks?.userSelectGradeBoard?.let { gradeBoards ->
                    val index = gradeBoards.indexOfFirst {
                        it.subject == subject
                    }
                    // A subject with no saved selection gets a new entry.
                    // typeId is stored as grade and position as board, matching the "class" and
                    // "board" tracking values below.
                    if (index >= 0) {
                        // Replaces the existing selection in place, so each subject keeps at most
                        // one entry in this list.
                        gradeBoards[index] = GradeBoard(subject, event.typeId, event.position)
                    } else {
                        gradeBoards.add(GradeBoard(subject, event.typeId, event.position))
                    }
                }
                // save to cache
                popularBooks?.let { popular ->
                    KevaRepoManager.openRepo(BaseApplication.instance, "sp_popular_books").keva.storeString(
                            "popular_books_entity", GsonBuilder().serializeNulls().create().toJson(popular))
                }
                // Re-renders from the patched entity without a network call, after the patch has
                // been saved to the same key that ResponseMapper writes.
                renderBooks()
                val eventParams = EventParams()
                eventParams.values.put("subject", subject)
                // is_all is 0 here because the change applies to a single subject.
                eventParams.values.put("is_all", 0)
                eventParams.values.put("class", event.typeId.toString())
                eventParams.values.put("board", event.position.toString())
                val trackHandler = view?.getTrackHandler()
                val trackEvent = TrackEvent.create("book_info_change")
                trackEvent.params.merge(eventParams)
                EventReporter.report(trackHandler, trackEvent)
                return
            }
        }
        if (payload is String) {
            // Only records the all-books board and grade, which showLoading passes on next time.
            // Nothing is re-rendered or written to the cache.
            if (payload == "POPULAR_BOOKS_CHANGE") {
                popularBooks?.allBooksBoardId = event.position
                popularBooks?.allBooksGradeId = event.typeId
            }
        }
    }
    //endregion

    private object ResponseMapper : Function<GetIndexPopularBooksResp, PopularBooksEntity?> {
        /**
         * Converts the response, orders its subject/book pairs with the subject comparator wrapped
         * in PairComparator, and stores the result as JSON with nulls kept. A null result is also
         * written, since Gson serializes null as the string "null".
         */
        override fun apply(t: GetIndexPopularBooksResp): PopularBooksEntity? {
            val result = AppUtils.toPopularBooksEntity(t)
            // sort 科目按规定排序
            val popularBooksComparator = ServiceRegistry.getService(ILibraryService::class.java).getSubjectSortComparator()
            result?.books?.sortWith(PairComparator<Any>(popularBooksComparator))
            // save to cache
            KevaRepoManager.openRepo(BaseApplication.instance, "sp_popular_books").keva.storeString(
                    "popular_books_entity", GsonBuilder().serializeNulls().create().toJson(result))
            return result
        }
    }
}
