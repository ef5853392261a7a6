/*
 * Marks a failed load: loading is turned off and the error is shown.
 */
package app.homework.books.state

object SetFlagReducer : Function1<BookState, BookState> {
    override fun invoke(prev: BookState): BookState = prev.copy(isLoading = false, showError = true)
}
