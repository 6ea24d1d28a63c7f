package app.collectors

import app.list.LoadingStateAdapter
import app.ui.walletconnect.EvmDataGateway
import app.ui.walletconnect.WcRequestDialogFragment
import app.ui.walletconnect.WcRequestViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Draws the WalletConnect request dialog's state ([kind] is the number its maker gives): its rows, and the Confirm
 * button, which shows only while the decoded request waits for the user's answer.
 */
class ViewStateCollector(private val dialog: WcRequestDialogFragment, private val kind: Int) : Consumer<WcRequestViewModel> {
    override fun accept(viewModel: WcRequestViewModel) {
        val binding = dialog.binding
        (binding.recyclerView.adapter as LoadingStateAdapter).submitList(viewModel.content)
        binding.button.visibility = if (viewModel.state == EvmDataGateway.Idle) android.view.View.VISIBLE else android.view.View.GONE
    }
}
