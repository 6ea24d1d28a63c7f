/*
 * Placeholder row for the loading state; its index sets the animation delay in LoadingViewHolder
 * and is the only thing compared when checking content.
 */
package dialogs

import app.list.LoadingItemModel
import app.list.Typed

class LoadingListItem(
    @JvmField val index: Int
) : LoadingItemModel() {

    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean {
        if (newItem !is LoadingListItem) return false
        return index == newItem.index
    }

    override val content: Typed get() = PresetRepository.LOADING
}
