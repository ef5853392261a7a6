/*
 * State reducer that hides the recent-history section and leaves every other field unchanged.
 */
package app.chapter.page

object ResetStateAction : ((ExerciseState) -> ExerciseState) {

    override fun invoke(p1: ExerciseState): ExerciseState {
        return p1.copy(showRecently = false)
    }
}
