package app.walletconnect2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.base.BaseDialogFragment
import app.pm.observe
import app.wallet.session.RequestSource
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import dappconnect.DappConnectEvent
import dappconnect.DappConnectViewModel
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogBaseDialogBinding
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import session3.WalletKitDelegate

/**
 * The dapp-connect screen: the WalletConnect session proposal under review (WalletKitDelegate.pendingProposal), with the
 * dapp's name and address; Connect approves it, Cancel or closing refuses it. Its model comes from the first commit's
 * WalletKitClientFactory. Opened by app.ui.walletconnect.WcRequestOpener.
 */
class DappConnectScreen : BaseDialogFragment<DappConnectViewModel, DialogBaseDialogBinding>(R.layout.dialog_base_dialog) {

    private var viewModel: DappConnectViewModel? = null

    override fun createBindingFactory() = DialogBaseDialogBinding::bind

    override fun onPreCreate() {
        // A screen restored after its proposal was answered has nothing to show.
        val proposal = WalletKitDelegate.pendingProposal?.first ?: return
        viewModel = WalletKitClientFactory(proposal, null, RequestSource.Wallet_Connect, null).invoke() as DappConnectViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) dismissAllowingStateLoss()
    }

    override fun providePresentationModel(): DappConnectViewModel = viewModel ?: DappConnectViewModel(
        io.noone.androidwallet.App.appComponent, app.wallet.session.DappConnectData(null, null, RequestSource.Wallet_Connect, null))

    override fun onPreCreate(pm: DappConnectViewModel) {
        binding.primaryButton.clicks().bindTo(pm.connectAction)
        binding.secondaryButton.clicks().bindTo(pm.rejectAction)
        pm.closeCommand.observe { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val proposal = viewModel?.connectData?.sessionProposal ?: return
        with(binding) {
            title.text = getString(R.string.dapp_connect_title)
            message.text = getString(R.string.dapp_connect_message, proposal.name, proposal.url)
            primaryButton.text = getString(R.string.dapp_connect_button_positive_text)
            secondaryButton.text = getString(R.string.dapp_disconnect_button_negative_text)
        }
    }

    /** Closing the screen refuses the proposal; not when it is being recreated (its state saved). */
    override fun onDismiss(dialog: DialogInterface) {
        if (!isStateSaved) viewModel?.let { Unit passTo it.rejectAction }
        super.onDismiss(dialog)
    }

    companion object {
        /** The outcome of each proposal shown (approved or refused). */
        @JvmField
        val events: PublishRelay<DappConnectEvent> = PublishRelay.create()
    }
}
