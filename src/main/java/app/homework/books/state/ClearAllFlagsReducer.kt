/*
 * Hides the recently-watched section and keeps every other BookState field.
 */
package app.homework.books.state

object ClearAllFlagsReducer : Function1<BookState, BookState> {
    override fun invoke(prev: BookState): BookState = prev.copy(showRecently = false)
}
