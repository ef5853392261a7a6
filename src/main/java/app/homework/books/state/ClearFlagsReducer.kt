/*
 * Ends loading and clears the error flag, leaving all other fields unchanged.
 */
package app.homework.books.state

object ClearFlagsReducer : Function1<BookState, BookState> {
    override fun invoke(prev: BookState): BookState = prev.copy(isLoading = false, showError = false)
}
