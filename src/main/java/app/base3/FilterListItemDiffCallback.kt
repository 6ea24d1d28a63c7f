/*
 * Tells the list differ whether two filter chips look the same.
 */
package app.base3

import androidx.recyclerview.widget.DiffUtil

class FilterListItemDiffCallback: DiffUtil.ItemCallback<FilterListItem>() {
  override fun areContentsTheSame(oldItem: FilterListItem, newItem: FilterListItem): Boolean {
    // All four fields must match, so a change to the badge alone still redraws the chip.
    return newItem.name == oldItem.name &&
      newItem.isActive == oldItem.isActive &&
      newItem.filterType == oldItem.filterType &&
      newItem.badge == oldItem.badge
  }

  override fun areItemsTheSame(oldItem: FilterListItem, newItem: FilterListItem): Boolean {
    return true
  }
}
