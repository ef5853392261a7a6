package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.homework.solve.R
import app.util.asClicker

/**
 * Binds history strings to rows inflated from R.layout.d7, whose root is a TextView. Callers set
 * items and then notify the adapter; each bound row gets a click handler built from
 * RemoveItemAction with this adapter and the row's position.
 */
class SuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<String> = emptyList()
    /**
     * JvmField exposes it as a plain public field to Java callers.
     */
    @JvmField var listener: HistoryListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.d7, parent, false)

        return SearchViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates SearchViewHolder.
        val holder = holder as SearchViewHolder
        val text = item
        (holder.itemView as TextView).text = text
        // The position is captured at bind time, so it stays correct only until the list changes
        // and rows are rebound.
        holder.itemView.setOnClickListener(
            RemoveItemAction(
                this,
                position
            ).asClicker()
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
