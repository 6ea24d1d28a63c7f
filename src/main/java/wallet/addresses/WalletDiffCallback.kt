package wallet.addresses

import androidx.recyclerview.widget.DiffUtil

/**
 * Reports every pair of items as different, so DiffUtil treats each submitted list as a full
 * replacement and rebinds every row.
 */
class WalletDiffCallback : DiffUtil.ItemCallback<ModelBundle>() {
    override fun areItemsTheSame(oldItem: ModelBundle, newItem: ModelBundle): Boolean = false

    override fun areContentsTheSame(oldItem: ModelBundle, newItem: ModelBundle): Boolean = false
}
