package app.providers

import app.callbacks2.ResultCallback
import app.email.EmailProvider
import app.ui.walletconnect.RequestItemBuilder
import app.ui.walletconnect.WcRequestDialogFragment
import app.ui.walletconnect.WcRequestOpener
import app.ui.walletconnect.WcRequestPm
import app.wallet.session.SessionRequestModel
import app.wallet.sync.SupportEmailProvider
import app.wallet10.Wallet
import app.walletconnect.decode.RequestDependencies
import com.google.gson.Gson
import io.noone.androidwallet.App

/**
 * The WalletConnect request dialog's component, kept per dialog in WcRequestDialogFragment.instances ([kind] is the
 * number the dialog gives): it hands the dialog its model, made for the request and the wallet in the dialog's
 * arguments (WcRequestOpener) over the root's EVM and Solana gateways, resources and event hub.
 */
class ResultCallbackProvider(private val dialog: WcRequestDialogFragment, private val kind: Int) : () -> ResultCallback {
    override fun invoke(): ResultCallback {
        val root = App.appComponent
        val args = dialog.requireArguments()
        val request = args.getParcelable<SessionRequestModel>(WcRequestOpener.ARG_REQUEST)!!
        val wallet = args.getParcelable<Wallet>(WcRequestOpener.ARG_WALLET)!!
        val evm = root.evmGatewayProvider.get()
        val resources = root.resourcesRepository
        return ResultCallback {
            it.wcRequestPm = WcRequestPm(
                request,
                args.getBoolean(WcRequestOpener.ARG_INTERNAL),
                RequestDependencies(evm, root.solanaGatewayProvider.get(), Gson()),
                evm,
                RequestItemBuilder(request, wallet, resources),
                SupportEmailProvider(resources, EmailProvider(resources)),
                root.web3EventHub,
            )
        }
    }
}
