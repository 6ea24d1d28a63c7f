package modules

import app.di2.AppComponent
import app.wallet.balance.MultiChainBalanceSource
import io.noone.androidwallet.ui.settings.general.GeneralSettingsViewModel

/** The general settings screen's graph, built from the root (GeneralSettingsViewModel's init). */
fun AppComponent.generalSettingsComponent(module: GeneralSettingsModule): GeneralSettingsComponent =
    GeneralSettingsComponent(this, module)

/** The general settings screen's module. */
class GeneralSettingsModule

/**
 * Hands the general settings model the root's texts, the wallets that have address lists (the Bitcoin-family and
 * Cardano gateways), the stored appearance and the wallet list that the Wallets row fills.
 */
class GeneralSettingsComponent(private val root: AppComponent, private val module: GeneralSettingsModule) {
    fun inject(viewModel: GeneralSettingsViewModel) {
        viewModel.resourcesRepository = root.resourcesRepository
        viewModel.getWalletsForAddressesList = MultiChainBalanceSource(
            root.bitcoinGatewayProvider.get(),
            root.cardanoGatewayProvider.get(),
            root.dogeGatewayProvider.get(),
            root.litecoinGatewayProvider.get(),
            root.bitcoinCashGatewayProvider.get(),
        )
        viewModel.dataStoreGateway = root.dataStoreGatewayProvider.get()
        viewModel.appearance = root.walletAddressesInteractorProvider.get()
    }
}
