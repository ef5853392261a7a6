/*
 * Reducer that shows the paging footer as LOADING and leaves models and page state unchanged.
 */
package app.exercise.list

object ResetLoadingReducer : (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(footerState = PagingFooterState.LOADING)
    }
}
