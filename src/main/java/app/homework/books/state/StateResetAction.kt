/*
 * Serves as the doOnTerminate hook in loadChapters, so the loading and error flags clear on both
 * success and failure.
 */
package app.homework.books.state

import io.reactivex.functions.Action

class StateResetAction(private val viewModel: ChapterListViewModel) : Action {
    override fun run() = viewModel.updateState(ClearFlagsReducer)

}
