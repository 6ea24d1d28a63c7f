package app.commands

import androidx.core.os.bundleOf
import app.oblato.OblaToDialog
import app.ui.walletconnect.WcRequestDialogFragment
import app.ui.walletconnect.WcRequestOpener
import app.wallet.session.EnableChainSessionRequestData
import app.wallet.session.RequestSource
import app.wallet10.Wallet
import app.walletdi.OblaToComponentFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * What a screen's model asks of its screen ([target]); [kind] picks the screen. Kind 1, the chain-enable dialog
 * (OblaToDialog): a wallet made for the request's chain opens the request dialog (WcRequestDialogFragment) with the
 * request and that wallet, then the dialog closes; anything else closes it.
 */
class EventCommandConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val dialog = target as OblaToDialog
                if (value is Wallet) {
                    val data = dialog.requireArguments()
                        .getParcelable<EnableChainSessionRequestData>(OblaToComponentFactory.ARG_REQUEST)!!
                    WcRequestDialogFragment().apply {
                        arguments = bundleOf(
                            WcRequestOpener.ARG_REQUEST to data.wcRequest,
                            WcRequestOpener.ARG_WALLET to value,
                            WcRequestOpener.ARG_INTERNAL to (data.source != RequestSource.Wallet_Connect),
                        )
                    }.show(dialog.parentFragmentManager, WcRequestDialogFragment::class.java.name)
                }
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("no command of kind $kind")
        }
    }
}
