/*
 * Reducer for later pages. It appends items after the existing models, where null adds nothing,
 * and sets the footer to PAGING while the page hasMore, else NO_MORE. The page state is left
 * untouched.
 */
package app.exercise.list

import app.exercise.list.data.ExerciseListPage
import app.feed.presenter.AdapterItem

class PagingAppendReducer(private val items : List<AdapterItem>?, private val page : ExerciseListPage) :
    (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(models = items?.let { state.models + items } ?: state.models,
            footerState = if (page.hasMore) PagingFooterState.PAGING else PagingFooterState.NO_MORE)
    }
}
