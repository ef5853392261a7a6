package app.exercise.list

/**
 * Reducers for failed loads. Only clearAndShowError drops the loaded models.
 */
object ListStateUpdater {
    // Drops all models and shows the error page.
    val clearAndShowError : (ExerciseListState) -> ExerciseListState = { state ->
        state.copy(
            models = emptyList(),
            pageState = ContentState.ERROR,
            footerState = PagingFooterState.HIDE
        )
    }

    // Shows the error page only when nothing is loaded yet.
    val showErrorIfEmpty : (ExerciseListState) -> ExerciseListState = { state ->
        val footer = if (state.models.isEmpty()) PagingFooterState.HIDE else PagingFooterState.PAGING
        state.copy(
            pageState = if (state.models.isEmpty()) ContentState.ERROR else state.pageState,
            footerState = footer
        )
    }

    /**
     * Only the footer changes: paging when rows exist, hidden otherwise.
     */
    val resetFooter : (ExerciseListState) -> ExerciseListState = { state ->
        state.copy(
            footerState = if (state.models.isEmpty()) PagingFooterState.HIDE else PagingFooterState.PAGING
        )
    }
}
