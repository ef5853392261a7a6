/*
 * Reducer for a fixed, complete list. It replaces models, marks the page SUCCESS and shows the
 * NO_MORE footer, since no paging follows.
 */
package app.exercise.list

import app.feed.presenter.AdapterItem

class SuccessReducer(private val items : List<AdapterItem>) : (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(models = items, pageState = ContentState.SUCCESS, footerState = PagingFooterState.NO_MORE)
    }
}
