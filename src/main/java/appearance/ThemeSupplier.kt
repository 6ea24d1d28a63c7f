package appearance

import app.di2.ResultMembersInjector
import app.wallet3.WalletController
import dialog.BalanceDialogFragment
import dialog.BalanceLoader
import events.EventListener
import io.noone.androidwallet.App

/**
 * The balance dialog's component, kept per dialog in BalanceDialogFragment.fragmentCache: made for the dialog's asset
 * ([assetId]), it hands the dialog its model when the dialog asks (onEvent): a BalanceLoader of the asset's wallet over
 * the root's wallets and resources, through the first commit's ResultMembersInjector. The dialog asks only for [kind] 1.
 */
class ThemeSupplier(private val dialog: BalanceDialogFragment, private val assetId: String, private val kind: Int) : () -> EventListener {

    override fun invoke(): EventListener {
        val root = App.appComponent
        val wallets = WalletController(root.walletsRepositoryProvider.get(), root.bitcoinGatewayProvider.get(),
            root.bitcoinCashGatewayProvider.get(), root.litecoinGatewayProvider.get(), root.renleLixGatewayProvider.get(),
            root.evmGatewayProvider.get(), root.tronGatewayProvider.get(), root.rippleGatewayProvider.get(),
            root.solanaGatewayProvider.get(), root.tonGatewayProvider.get(), root.dogeGatewayProvider.get(), root.cardanoGatewayProvider.get())
        // The first commit's injector hands the model to the dialog.
        return ResultMembersInjector().also { it.resultProvider = javax.inject.Provider { BalanceLoader(root.resourcesRepository, wallets, assetId) } }
    }
}
