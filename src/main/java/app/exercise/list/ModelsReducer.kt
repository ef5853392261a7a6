/*
 * Reducer that replaces the shown models with a prebuilt list and leaves page and footer states
 * unchanged.
 */
package app.exercise.list

import app.feed.presenter.AdapterItem

class ModelsReducer(private val items : List<AdapterItem>) : (ExerciseListState) -> ExerciseListState {
    override fun invoke(state : ExerciseListState) : ExerciseListState {
        return state.copy(models = items)
    }
}
