/*
 * Immutable screen state made of the list's view items plus page, loading, error and paging-footer
 * status, replaced through reducers' copy calls.
 */
package app.exercise.list

import app.feed.presenter.AdapterItem
import com.airbnb.mvrx.MvRxState

data class ExerciseListState(
    val models : List<AdapterItem> = listOf(),
    val pageState : ContentState = ContentState.DEFAULT,
    val isLoading : Boolean = false,
    val showError : Boolean = false,
    val footerState : PagingFooterState = PagingFooterState.HIDE
) : MvRxState
