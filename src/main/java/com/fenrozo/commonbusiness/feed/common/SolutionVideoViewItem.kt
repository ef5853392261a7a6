package com.fenrozo.commonbusiness.feed.common

import android.view.View
import android.view.ViewGroup
import app.feed.card.BaseSolutionItem
import app.feed.card.PopupConfig
import app.feed.card.SolutionVideoViewHolder
import app.feed.holder.BaseViewHolder2
import app.feed.presenter.ItemDelegate
import app.homework.solve.R

/**
 * Feed card for a video solution: its content (LaTeX text, or an image URL when [hasSolution]), the
 * subject and source labels, the video duration, and the selection state used by the history list.
 */
class SolutionVideoViewItem(
    val id: String,
    title: String,
    val addPadding: Boolean,
    val difficulty: String?,
    val searchCurrency: String?,
    val duration: String?,
    val hasSolution: Boolean = false,
    createTimeString: String = "",
    selectable: Boolean = false,
    isSelected: Boolean = false,
    highlighted: Boolean? = null,
    popupConfig: PopupConfig? = null
) : BaseSolutionItem(title, highlighted, popupConfig, selectable, isSelected, createTimeString, 0) {

    /** Runs when the card is clicked, with this item. */
    var onClick: ((SolutionVideoViewItem) -> Any?)? = null

    /** Java form of the defaults: bit n of [mask] set means argument n takes its default. */
    constructor(
        id: String,
        title: String,
        addPadding: Boolean,
        difficulty: String?,
        searchCurrency: String?,
        duration: String?,
        hasSolution: Boolean,
        createTimeString: String?,
        selectable: Boolean,
        isSelected: Boolean,
        highlighted: Boolean?,
        popupConfig: PopupConfig?,
        mask: Int
    ) : this(
        id, title, addPadding, difficulty, searchCurrency, duration,
        if ((mask and 64) != 0) false else hasSolution,
        if ((mask and 128) != 0 || createTimeString == null) "" else createTimeString,
        if ((mask and 256) != 0) false else selectable,
        if ((mask and 512) != 0) false else isSelected,
        if ((mask and 1024) != 0) null else highlighted,
        if ((mask and 2048) != 0) null else popupConfig
    )

    override fun isItemSame(other: Any?): Boolean = other is SolutionVideoViewItem && other.id == id

    override fun isContentSame(other: Any?): Boolean = other is SolutionVideoViewItem && other == this &&
        other.difficulty == difficulty && other.searchCurrency == searchCurrency && other.duration == duration

    companion object {
        @JvmField
        val PRESENTER_CREATOR: ItemDelegate<SolutionVideoViewItem> = object : ItemDelegate<SolutionVideoViewItem> {
            override fun getCount(): Int = R.layout.item_solution_video

            override fun createView(parent: ViewGroup?): View? = null

            @Suppress("UNCHECKED_CAST")
            override fun createViewHolder(view: View): BaseViewHolder2<SolutionVideoViewItem> =
                SolutionVideoViewHolder(view) as BaseViewHolder2<SolutionVideoViewItem>
        }
    }
}
