package app.buy

import actions.ExchangeViewModel
import app.di2.AppComponent

/**
 * Makes the buy form's model from the app's root (the buy flow's screens, buydi.SolroLinComponent; app.swap2.LazyFactory
 * kind 0): offers and orders through the root's buy gateway, starting from the deep link's preset if any.
 */
internal class BuyViewModelFactory(private val root: AppComponent) {

    private val factory = factories.ServiceFactory(
        binaryfield.ModuleMarker, { remote.RemoteDataSource(root.buyGatewayProvider) }, root.preferencesFactory,
        root.repositoryFactory, factories.ProviderAdapter(root.resourcesRepositoryFactory, 6)
    )

    fun create(): ExchangeViewModel = factory.get() as ExchangeViewModel
}
