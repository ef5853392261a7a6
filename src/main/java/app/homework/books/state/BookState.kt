package app.homework.books.state

import app.base.BaseApplication
import app.homework.solve.R
import homework.main.common.ui.placeholder.PlaceHolderInfo
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.MvRxState

/**
 * Defaults read BaseApplication.instance each time an instance is built, so it must be set up
 * before any BookState is created. Placeholder sizes round dp to pixels: at density 3, 75.5 dp
 * gives 227 px and 128 dp gives 384 px.
 */
data class BookState(
    val subject: Int? = null,
    val bookName: String = "",
    val bookType: Int = 0,
    val typeName: String = BaseApplication.instance.getString(R.string.mz),
    val classAndSubjectName: String = "",
    val chapterCount: String = "",
    val solutionCount: String = "",
    val coverUrl: String = "",
    val chapters: List<ChapterState> = emptyList(),
    val showGuide: Boolean = false,
    val showRecently: Boolean = false,
    val recentlyStates: List<EpoxyModel<*>> = emptyList(),
    // dp values converted to pixels with rounding
    val recentlyFakeInfo: PlaceHolderInfo = PlaceHolderInfo(
        (BaseApplication.instance.resources.displayMetrics.density * 75.5f + 0.5f).toInt(),
        (BaseApplication.instance.resources.displayMetrics.density * 128 + 0.5f).toInt(),
        4,
        (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt(),
        false
    ),
    val showViewAll: Boolean = true,
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val chaptersBottomText: String? = null,
) : MvRxState
