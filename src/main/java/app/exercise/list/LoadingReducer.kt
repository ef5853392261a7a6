/*
 * Reducer that switches the page to LOADING and leaves models and footer unchanged.
 */
package app.exercise.list

object LoadingReducer : (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(pageState = ContentState.LOADING)
    }
}
