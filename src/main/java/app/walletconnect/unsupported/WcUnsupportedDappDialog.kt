/*
 * Bottom-sheet dialog that obtains the first pending WalletKit session proposal and runs a
 * SessionApprover on it before it is created. It wires its buttons to WcUnsupportedDappPm. The
 * secondary button feeds the support-click action, and the other buttons only dismiss the dialog.
 * Every dismissal reaches onDismiss, which pushes into the presenter's dismiss action.
 */
package app.walletconnect.unsupported

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import app.base.ViewBindingFragment
import app.di.InstanceRegistry
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import app.ui.binding.DialogWalletConnectUnsupportedBinding
import com.jakewharton.rxbinding4.view.clicks
import app.wallet9.ApprovalListener
import app.wallet9.SessionApprover
import com.valtatix.walletkit.client.WalletKit
import javax.inject.Inject

internal class WcUnsupportedDappDialog : ViewBindingFragment<WcUnsupportedDappPm, DialogWalletConnectUnsupportedBinding>(
    R.layout.dialog_wallet_connect_unsupported
) {
    @Inject
    lateinit var presenter: WcUnsupportedDappPm

    override fun providePresentationModel(): WcUnsupportedDappPm = presenter

    override fun createBindingFactory(): (View) -> DialogWalletConnectUnsupportedBinding =
        DialogWalletConnectUnsupportedBinding::bind

    override fun getTheme(): Int = R.style.Theme_App_BottomDialog

    override fun onPreCreate() {
        // This needs at least one pending proposal, because first() throws NoSuchElementException
        // on an empty list.
        val sessionProposal = WalletKit.getSessionProposals().first()
        // The listener is kept in the companion registry under this dialog instance and is paired
        // with release in onDestroy.
        sessionProposalListeners.getOrCreate(this) { SessionApprover(App.appComponent, sessionProposal) }
            .approve(this)
    }

    override fun onDestroy() {
        sessionProposalListeners.release(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing the dialog rejects the pending proposal
        Unit passTo presenter.dismissEvent
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Both this button and the close button only dismiss, so they end in onDismiss and its
            // rejection like any other dismissal.
            primaryButton.setOnClickListener {
                dismiss()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
            stateIcon.setUp()
        }
    }

    override fun bindPresenter(pm: WcUnsupportedDappPm) {
        // Only the support button goes to the presenter as a click stream; the other buttons use
        // plain listeners.
        binding.secondaryButton.clicks() bindTo pm.supportClickEvent
    }

    companion object {
        /**
         * This registry is held in the companion, so it outlives each dialog instance and must be
         * released per instance.
         */
        @JvmField
        val sessionProposalListeners = InstanceRegistry<ApprovalListener>()
    }
}
