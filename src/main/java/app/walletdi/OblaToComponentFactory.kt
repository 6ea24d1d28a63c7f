package app.walletdi

import app.injection.OblaToComponent
import app.oblato.OblaToDialog
import app.oblato.OblaToViewModel
import app.wallet.session.EnableChainSessionRequestData
import app.wallet3.AssetBalanceRepository
import io.noone.androidwallet.App
import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao

/**
 * Makes a screen's graph from the root's gateways; [kind] picks the screen ([owner]). Kind 3, the chain-enable dialog
 * (OblaToDialog): its model over the request in the dialog's arguments ([ARG_REQUEST]), the sync manager, the
 * add-wallets runs (AssetBalanceRepository), the stored wallets and the dapp event hub.
 */
class OblaToComponentFactory(private val owner: Any, private val kind: Int) : () -> OblaToComponent {

    override fun invoke(): OblaToComponent = when (kind) {
        3 -> {
            val data = (owner as OblaToDialog).requireArguments().getParcelable<EnableChainSessionRequestData>(ARG_REQUEST)!!
            val root = App.appComponent
            object : OblaToComponent {
                override fun inject(dialog: OblaToDialog) {
                    dialog.oblaToPm = OblaToViewModel(
                        root.dataStoreProvider.get(), data, AssetBalanceRepository(root.getMarketDao()),
                        root.walletsRepositoryProvider.get(), root.web3EventHub,
                    )
                }
            }
        }
        else -> throw IllegalArgumentException("no graph of kind $kind")
    }

    companion object {
        /** The dialog's argument: the request to enable a chain for (EnableChainSessionRequestData). */
        const val ARG_REQUEST = "enable_chain_request"
    }
}
