package buydi

import actions.ExchangeServiceSupplier
import analytics.AnalyticsParamProvider
import app.analytics.Analytics
import app.analytics3.AssetParamsRepositoryImpl
import app.auth3.AuthComponent
import app.auth3.AuthComponentImpl
import app.balance.BalanceRepository
import app.buy.BuyGateway
import app.buy.Holder
import app.wallet.id.AddressParser
import app.walletrepo.WalletRepository
import buy.di.BuyComponent
import navigation.Router
import resources.ResourcesRepository
import wallets.WalletsRepository
import actions.ResourceSupplier
import app.di2.AppComponent
import app.di2.HolderMembersInjector
import app.di2.SessionComponent
import app.di8.FragmentComponent
import config.ConfigurationScreen
import io.noone.androidwallet.App

/**
 * The buy flow's component, one per open flow (SolroLinFragment): the first commit's app.auth3.AuthComponentImpl over the
 * app's root (its inject gives the flow its model and where it was opened from), and the components of the flow's screens.
 */
class SolroLinComponent(val root: AppComponent, configuration: ConfigurationScreen, addressParser: AddressParser = AddressParser()) :
    AuthComponent by AuthComponentImpl(addressParser, RootBuyComponent(root), configuration) {

    /** What AuthComponentImpl reads from the app's graph (buy.di.BuyComponent), taken from the root. */
    private class RootBuyComponent(private val root: AppComponent) : BuyComponent {
        override fun getStorage(): Router = root.router
        override fun getBuyGateway(): BuyGateway = root.buyGatewayProvider.get()
        override fun getRepository(): ResourcesRepository = root.resourcesRepository
        override fun getCache(): AnalyticsParamProvider = AssetParamsRepositoryImpl(root.assetsGatewayProvider.get())
        override fun getNetwork(): WalletRepository = root.selectedWalletProvider.get()
        override fun getSettings(): BalanceRepository = root.walletProvider.get()
        override fun getClock(): WalletsRepository = root.walletsRepositoryProvider.get()
        override fun getLogger(): Analytics = root.analytics
        override fun getHolder(): Holder = root.applicationContextModule
    }

    /** The buy screen's injector, as the first commit's actions.ResourceSupplier kind 1 builds it (factories.ServiceFactory:
     *  offers and orders through the session's buy backend) on the open session's graph, which
     *  actions.ExchangeServiceSupplier kind 1 opens when none is open on this root. The screen's choices are the flow's. */
    internal fun createFragmentComponent(): FragmentComponent {
        if (App.deviceGateway?.component !== root) App.deviceGateway = ExchangeServiceSupplier(1).invoke() as SessionComponent
        val injector = ResourceSupplier(1).invoke() as HolderMembersInjector
        return FragmentComponent { screen -> injector.injectMembers(screen); screen.pm.joinFlow(sessionProvider) }
    }

    /** The buy providers sheet's presenter (ui.paymentmethods.PaymentSelectionCallbacks, through factory.PresenterFactory kind 2). */
    fun createProviderSelectorPresenter(): providers.ProviderSelectorPresenter = providers.ProviderSelectorPresenter(root, sessionProvider)
}
