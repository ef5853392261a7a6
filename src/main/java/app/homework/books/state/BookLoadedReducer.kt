/*
 * Reducer that fills a BookState from a loaded BookEntity. It builds display strings for the class
 * and subject name and for the solution and chapter counts, and resets the recently-watched
 * section.
 */
package app.homework.books.state

import app.base.BaseApplication
import app.bookcatalog.BookEntity
import tracking.report.EventReporter
import app.service.registry.ServiceRegistry
import com.fenrozo.commonbusiness.service.library.ILibraryService

/**
 * classAndSubjectName joins classPrefix, a space and the subject name, so an empty prefix leaves a
 * leading space. With 3 catalogs, solutionCount is "3 " plus the mr text; with 0 or 1 catalogs it
 * uses mq.
 */
class BookLoadedReducer(
    private val bookEntity: BookEntity,
    private val chapterStates: List<ChapterState>,
    private val classPrefix: String
):Function1<BookState, BookState>{
    override fun invoke(prev: BookState): BookState {
        // copy keeps any BookState field not listed here, such as isLoading and showError, from
        // prev.
        return prev.copy(
            subject = bookEntity.subject,
            bookName = bookEntity.bookName,
            bookType = bookEntity.bookType,
            classAndSubjectName = (classPrefix + " " + ServiceRegistry.getService(ILibraryService::class.java)
                .getSubjectNameById(bookEntity.subject)),
            solutionCount = (((bookEntity.catalogs.size.toString() + ' ') + EventReporter.getString(
                if (bookEntity.catalogs.size > 1) app.homework.solve.R.string.mr else app.homework.solve.R.string.mq
            ))),
            chapterCount = BaseApplication.instance.resources.getString(
                if (bookEntity.itemCount > 1) app.homework.solve.R.string.mw else app.homework.solve.R.string.mu,
                bookEntity.itemCount
            ),
            coverUrl = bookEntity.coverUrl.orEmpty(),
            chapters = chapterStates,
            showGuide = true,
            showRecently = false,
            recentlyStates = listOf(),
            showViewAll = false,
            chaptersBottomText = bookEntity.chaptersBottomText,
        )
    }
}
