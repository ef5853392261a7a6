/*
 * Shows a drop-down list of albums in a focusable popup and reports back the album the user taps.
 * The init block inflates the layout, sizes the popup, attaches albumAdapter to a vertical
 * RecyclerView and routes the adapter's child clicks to this class. Callers fill albumAdapter, set
 * listener and then show the popup. Each child click notifies listener and then dismisses the
 * popup.
 */
package app.crop.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homework.solve.R
import app.homework.solve.media.model.ImageAlbum
import app.selector.ui.SelectorTheme
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class AlbumPopupWindow(
    context: Context,
    popupHeight: Int,
    theme: SelectorTheme.ThemeConfig
) : PopupWindow(), OnItemChildClickListener {
    /**
     * Optional receiver of the chosen album; when it is null, a click only dismisses the popup.
     */
    var listener: OnAlbumSelectListener? = null
    val albumAdapter = AlbumAdapter()

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.du, null)

        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // A height of 0 selects WRAP_CONTENT; any other value is used as the height in pixels.
        height = if (popupHeight == 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            popupHeight
        }
        setBackgroundDrawable(ColorDrawable(Color.argb(0x7b, 0x00, 0x00, 0x00)))
        setContentView(contentView)

        val albumRecyclerView = contentView.findViewById<RecyclerView>(R.id.zf)
        val touchInterceptor = contentView.findViewById<View>(R.id.fk)
        albumRecyclerView.adapter = albumAdapter
        albumRecyclerView.layoutManager = LinearLayoutManager(contentView.context)
        albumRecyclerView.setBackgroundResource(theme.doneIconRes)
        albumAdapter.theme = theme
        albumAdapter.setOnItemChildClickListener(this)
        touchInterceptor.setOnClickListener(ClickDismissListener(this))
    }

    interface OnAlbumSelectListener {
        fun onAlbumSelected(album: ImageAlbum)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which the fragment replaces with
        // setList before each show.
        val selectedAlbum = adapter.data[position] as ImageAlbum
        listener?.onAlbumSelected(selectedAlbum)
        dismiss()
    }
}
