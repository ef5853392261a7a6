/*
 * Marks a load in progress: loading is turned on and the error is hidden.
 */
package app.homework.books.state

object ShowDialogReducer : Function1<BookState, BookState> {
    override fun invoke(prev: BookState): BookState = prev.copy(isLoading = true, showError = false)
}
