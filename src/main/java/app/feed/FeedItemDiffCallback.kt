/*
 * Treats two ClickEvents as the same row when isSameAs says so and always reports their contents
 * as equal, so DiffUtil never rebinds a row because its content changed.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil

class FeedItemDiffCallback : DiffUtil.ItemCallback<ClickEvent>() {
    override fun areItemsTheSame(
        oldItem: ClickEvent,
        newItem: ClickEvent
    ): Boolean = oldItem.isSameAs(newItem)

    override fun areContentsTheSame(
        oldItem: ClickEvent,
        newItem: ClickEvent
    ): Boolean = true
}
