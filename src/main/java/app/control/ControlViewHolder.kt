package app.control

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of a control list. Only what the first commit reads of it: its binding, whose resources give the row's
 * app bar elevation offset (app.media.DependencyProvider kind 2, a lazy of the holder).
 */
class ControlViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
