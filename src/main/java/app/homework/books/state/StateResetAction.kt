package app.homework.books.state

import k2.a.q.a

/**
 * Passed into the chain in loadChapters; when run, it clears the loading and error flags.
 */
class StateResetAction(private val viewModel: ChapterListViewModel) : a {
    override fun run() = viewModel.a(ClearFlagsReducer)

}
