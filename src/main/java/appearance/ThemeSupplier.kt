package appearance

import app.coin.CoinUtils
import app.di2.ResultMembersInjector
import app.wallet.balance.FiatBalanceDisplay
import app.wallet.balance.ProviderFactory
import app.wallet3.WalletController
import dagger.internal.InstanceFactory
import dialog.BalanceDialogFragment
import dialog.DialogScreen
import events.AssetBalanceProvider
import events.EventListener
import io.noone.androidwallet.App
import javax.inject.Provider

/**
 * The balance dialog's component, kept per dialog in BalanceDialogFragment.fragmentCache: made for the dialog's asset
 * ([assetId]), it hands the dialog its model when the dialog asks (onEvent), through the first commit's
 * ResultMembersInjector: the first commit's events.AssetBalanceProvider picks it by the key, the TotalBalancePresenter
 * over the fiat totals (app.wallet.balance.ProviderFactory's FiatBalanceDisplay) for "FF", else a BalanceLoader of the
 * asset's wallet over the root's wallets and resources. The dialog asks only for [kind] 1.
 */
class ThemeSupplier(private val dialog: BalanceDialogFragment, private val assetId: String, private val kind: Int) : () -> EventListener {

    override fun invoke(): EventListener {
        val root = App.appComponent
        val wallets = WalletController(root.walletsRepositoryProvider.get(), root.bitcoinGatewayProvider.get(),
            root.bitcoinCashGatewayProvider.get(), root.litecoinGatewayProvider.get(), root.renleLixGatewayProvider.get(),
            root.evmGatewayProvider.get(), root.tronGatewayProvider.get(), root.rippleGatewayProvider.get(),
            root.solanaGatewayProvider.get(), root.tonGatewayProvider.get(), root.dogeGatewayProvider.get(), root.cardanoGatewayProvider.get())
        val totals = ProviderFactory(root.fiatCurrencyGatewayProvider, root.getAllWalletsUseCaseProvider, root.resourcesRepositoryProvider,
            root.balanceChangeGatewayProvider, root.dataStoreGatewayProvider)
        val models = AssetBalanceProvider(CoinUtils(), InstanceFactory.create(assetId) as InstanceFactory<String>, Provider { totals.get() as FiatBalanceDisplay },
            root.resourcesRepositoryProvider, Provider { wallets })
        // The first commit's injector hands the model to the dialog.
        return ResultMembersInjector().also { it.resultProvider = Provider { models.get() as DialogScreen } }
    }
}
