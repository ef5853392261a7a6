/*
 * Holds the chapter page's MvRx state: book and chapter labels, exercise tabs, recent-history
 * models and a placeholder layout, all replaced through copy by ExerciseViewModel.
 */
package app.chapter.page

import app.base.BaseApplication
import app.bookcatalog.CatalogEntity
import app.exercise.list.ContentState
import app.homework.solve.R
import homework.main.common.ui.placeholder.PlaceHolderInfo
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.MvRxState

/**
 * Placeholder sizes are converted from dp to px when the state is built, rounding to nearest by
 * adding 0.5 before truncating; on a density-3 screen 75.5 dp gives 226.5 + 0.5, so 227 px.
 */
data class ExerciseState
constructor(
    val chapterName: String? = "",
    val bookType: Int = 0,
    val classAndSubjectName: String? = "",
    val typeName: String? = BaseApplication.instance.getString(R.string.mz),
    val solutionCount: String? = "",
    val coverUrl: String? = "",
    val tabsShow: Boolean = false,
    val exerciseTabs: List<CatalogEntity>? = emptyList(),
    val needFinish: Boolean = false,
    val showRecently: Boolean = false,
    val recentlyStates: List<EpoxyModel<*>>? =
        emptyList(),
    val recentlyFakeInfo: PlaceHolderInfo? =
        PlaceHolderInfo(
            (BaseApplication.instance.resources.displayMetrics.density * 75.5f + 0.5f).toInt(),
            (BaseApplication.instance.resources.displayMetrics.density * 128 + 0.5f).toInt(),
            4,
            (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt(),
            false
        ),
    val showViewAll: Boolean = false,
    /** The page is built from arguments at once, so it starts as loaded content. */
    val pageState: ContentState = ContentState.SUCCESS
) : MvRxState
