/*
 * Discards the previous state entirely and returns a default-constructed BookState.
 */
package app.homework.books.state

object ClearStateReducer : Function1<BookState, BookState> {
    override fun invoke(state: BookState): BookState = BookState()
}
