/*
 * Inflates its own layout into this ConstraintLayout and offers two setters: one moves a child by
 * a start margin and the other resizes another child to a pixel width. Both fetch their child
 * through findCachedView, which fills a lazily created id-to-view map.
 */
package com.fenrozo.business.profile.level.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.homework.solve.R

import java.util.HashMap

class LevelProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ig, this)
    }

    /**
     * A view that was not found is stored as null, so it is looked up again on the next call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var cachedView = viewCache?.get(viewId)
        if (cachedView == null) {
            cachedView = findViewById(viewId)
            viewCache?.put(viewId, cachedView)
        }
        return cachedView
    }

    fun setIndicatorMargin(margin: Int) {
        // Throws if the view is missing or if its params are not LinearLayout.LayoutParams.
        findCachedView(R.id.acf)!!.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = margin
            }.let { layoutParams = it }
        }
    }

    fun setProgress(width: Int) {
        findCachedView(R.id.ace)!!.apply {
            layoutParams.width = width
        }.let {
            // reassigning makes the view lay out with the new width
            it.layoutParams = it.layoutParams
        }
    }
}
