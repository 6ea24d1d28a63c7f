/*
 * Builds icon-and-label rows for the navigator list and forwards a tapped row's message to the
 * listener given at construction. Every view holder receives that same listener.
 */
package bottomsheet.navigator

import android.view.ViewGroup
import app.ui.binding.IconLabelRowBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import ui.fragment.Message as NavMessage

class NavigatorAdapter(
    val listener: (NavMessage) -> Any?
) : LoadingStateAdapter() {

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = viewBindingBuilder(viewGroup, IconLabelRowBinding::inflate)
        return NavigatorViewHolder(binding, listener)
    }

    class NavigatorViewHolder(
        val binding: IconLabelRowBinding,
        val listener: (NavMessage) -> Any?
    ) : BaseViewHolder(binding.root) {

        override fun bind(itemModel: LoadingItemModel) {
            // Any other model leaves the row as it was, including a click listener set by an
            // earlier bind.
            if (itemModel !is NavItem) return

            binding.icon.setImageResource(itemModel.iconRes)
            binding.label.setText(itemModel.titleRes)
            // Set again on every bind, so a recycled row sends the message of the item it
            // currently shows.
            binding.root.setOnClickListener { listener(itemModel.navMessage) }
        }
    }
}
