/*
 * Reducer for a first page. It replaces models with items, keeping the old models when items is
 * null, and marks the page SUCCESS. The footer shows PAGING when the page hasMore, else NO_MORE.
 */
package app.exercise.list

import app.exercise.list.data.ExerciseListPage
import app.feed.presenter.AdapterItem

class SuccessAppendReducer(private val items : List<AdapterItem>?, private val page : ExerciseListPage) :
    (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(
            models = items ?: state.models,
            pageState = ContentState.SUCCESS,
            footerState = if (page.hasMore) PagingFooterState.PAGING else PagingFooterState.NO_MORE
        )
    }
}
