/*
 * Serves as a single click listener for several screens, with kind choosing how the two untyped
 * values are cast and used. Kind 0 emits a wallet selection, kind 1 a fee choice, kind 2 an inbox
 * item action, and kind 3 delegates to a backup item listener. Any other kind opens an asset by
 * id. Each kind needs first and second to be exactly the types its branch casts to, or the click
 * throws ClassCastException.
 */
package wallet.addresses

import android.view.View
import app.fee.FeeScreenFragment
import app.listmodels.CryptoRvModel
import app.model3.InboxDetailsAdapter
import app.state.FeeListState
import app.backup3.BackupItem
import app.backup3.BackupItemClickListener
import app.backup3.BackupSheetDialog
import app.binding.emitValue
import assetlist.AssetListAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import inbox.item.InboxTransactionRvModel
import io.noone.androidwallet.ui.login.LoginUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import login.LoginFragment
import login.importBackup

class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The holder carries the listener whose view model receives the bundle's wallet.
                val holder = first as WalletListAdapter.WalletViewHolder
                holder.listener.viewModel.selectedWalletState.emitValue(
                    (second as ModelBundle).wallet,
                )
            }
            1 -> {
                val holder = first as BindingHolder<*, *>
                val fragment = second as FeeScreenFragment
                val currentState = holder.item
                // Emits the fee state only when it is not already selected, so clicking the
                // current choice does nothing.
                if (!(currentState as FeeListState.LoadedState).selected) {
                    fragment.viewModel.balanceState.emitValue(currentState)
                }
            }
            2 -> {
                val adapter = first as InboxDetailsAdapter
                val item = second as InboxTransactionRvModel
                adapter.itemActionListener.invoke(item)
            }
            // Kind 3 builds a fresh BackupItemClickListener on each click and passes the view
            // through.
            3 -> BackupItemClickListener(first as BackupSheetDialog, second as BackupItem).onClick(v)
            else -> {
                val adapter = first as AssetListAdapter
                val item = second as CryptoRvModel
                adapter.onItemClickListener.invoke(item.assetId)
            }
        }
    }
}
