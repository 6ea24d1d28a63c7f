package app.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notifications.SettingsItem

/** The notification settings rows (every [SettingsItem], each its title); a tap hands the row to [onItemClick]. */
class NotificationSettingsAdapter(
    private val onItemClick: (SettingsItem) -> Unit
) : RecyclerView.Adapter<NotificationSettingsAdapter.RowHolder>() {

    private val items = SettingsItem.entries

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.title.setOnClickListener { onItemClick(item) }
    }
}
