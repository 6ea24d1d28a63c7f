package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An item list's adapter, with only the member the first commit reads: its row holder, whose binding's resources
 * give the row's minimum height (app.media.DependencyProvider kind 1, a lazy of the holder).
 */
class ItemAdapter {

    class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
