package lists

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a plain list of items, replaced whole by [setItems]. */
abstract class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var items: List<Any?> = emptyList()
        private set

    override fun getItemCount(): Int = items.size

    /** Shows [items] instead of the current ones; the list is redrawn only when [notify] is set. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any?>, notify: Boolean) {
        this.items = items
        if (notify) {
            notifyDataSetChanged()
        }
    }
}
