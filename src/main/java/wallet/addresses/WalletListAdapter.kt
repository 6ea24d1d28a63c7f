/*
 * Shows ModelBundle rows in a RecyclerView. Each row's background follows its orientation, and its
 * text is the bundle's name. A click pushes the bundle's view model value into the fragment's
 * presentation model. Because WalletDiffCallback treats every item as new, each submitted list
 * rebinds all rows.
 */
package wallet.addresses

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.inflater
import app.media.setBackgroundForOrientation
import app.ui.binding.WalletItemBinding

class WalletListAdapter(
    private val listener: AddressesWalletsFragment,
) : ListAdapter<ModelBundle, WalletListAdapter.WalletViewHolder>(WalletDiffCallback()) {

    class WalletViewHolder(val binding: WalletItemBinding, val listener: AddressesWalletsFragment) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val wallet = getItem(position)
        with(holder.binding) {
            root.setBackgroundForOrientation(wallet.presenter)
            text.text = wallet.name
            // The listener is set again on every bind, so it always refers to the bundle now shown
            // at this position.
            root.setOnClickListener { holder.listener.presentationModel.selectedWalletState.accept(wallet.viewModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): WalletViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            WalletItemBinding.inflate(parent.inflater, parent, false)
        return WalletViewHolder(binding, listener)
    }
}
