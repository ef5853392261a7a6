/*
 * Assigns an integer view type to each adapter item class and creates view holders for it. A class
 * is registered lazily on first lookup by reading its static PRESENTER_CREATOR field through
 * reflection, and classes without one get -1. createViewHolder finds the delegate by view type,
 * uses its own view or inflates a layout, and attaches the new holder to the parent.
 */
package app.feed.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import app.feed.holder.BaseViewHolder2
import app.feed.presenter.AdapterItem as AllFeedBaseViewItem
import app.feed.presenter.ItemDelegate as AllPresenterCreator
import java.util.concurrent.atomic.AtomicInteger

/**
 * [BaseViewHolder2] 一个统一的创建工厂
 */
object ViewHolderFactory {
    val presenterIds = HashMap<Class<out AllFeedBaseViewItem>, Int>()
    val creators = SparseArrayCompat<AllPresenterCreator<AllFeedBaseViewItem>>(10)
    val nextId = AtomicInteger(0)

    fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<AllFeedBaseViewItem>? {
        // Unknown view types give null.
        return creators[viewType, null]?.run {
            val view = createView(parent)
                ?: LayoutInflater.from(parent.context).inflate(count, parent, false) as View
            val viewHolder = createViewHolder(view)
            viewHolder.onAttachToGroup(parent)
            viewHolder
        }
    }

    fun getViewType(item: AllFeedBaseViewItem?): Int {
        if (item == null) return -1
        return getTypeId(item::class.java)
    }

    fun getTypeId(cls: Class<out AllFeedBaseViewItem>): Int {
        if (!presenterIds.containsKey(cls)) {
            register(cls)
        }
        // register may add nothing when the class has no usable creator, so the map is checked
        // again.
        if (!presenterIds.containsKey(cls)) {
            return -1
        }
        return presenterIds[cls] ?: -1
    }

    @Synchronized
    fun register(cls: Class<out AllFeedBaseViewItem>) {
        if (presenterIds.containsKey(cls)) {
            return
        }
        var creator: AllPresenterCreator<AllFeedBaseViewItem>? = null
        // Any exception, such as a missing field or a value of the wrong type, leaves creator null
        // and the class unregistered.
        try {
            @Suppress("UNCHECKED_CAST")
            creator = cls.getDeclaredField("PRESENTER_CREATOR")[cls]
                    as AllPresenterCreator<AllFeedBaseViewItem>
        } catch (ignore: Exception) {
        }
        if (creator != null) {
            // Ids start at 1 because the counter starts at 0 and is incremented before use, so
            // they never clash with -1.
            val nextId = nextId.incrementAndGet()

            presenterIds[cls] = nextId
            creators.put(nextId, creator)
        }
    }
}
