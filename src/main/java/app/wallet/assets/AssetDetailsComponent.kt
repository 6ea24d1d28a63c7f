/*
 * Builds the asset details screen's model from the fragment's arguments and the app component's
 * providers, and hands that same instance to every fragment passed to inject.
 */
package app.wallet.assets

import app.analytics.AssetClickTracker
import app.analytics3.AssetParamsRepositoryImpl
import app.di2.AppComponent
import app.domain.interactors.WalletViewState
import common.Optional
import dialogs.MarketViewModel

/**
 * The asset details' component (kept in App.componentManager while the screen lives): its model, made from the
 * screen's arguments and the root's wallets repository.
 */
class AssetDetailsComponent(private val root: AppComponent, private val fragment: AssetDetailsFragment) {

    /**
     * Lazy, so arguments are read at the first inject, not at construction; later injects reuse
     * this model.
     */
    private val presentationModel: AssetsViewModel by lazy {
        // Taken from the constructor's fragment, not inject's; requireArguments throws when it has
        // none.
        val arguments = fragment.requireArguments()
        AssetsViewModel(
            assetId = arguments.getString("asset_id").orEmpty(),
            marketViewModel = Optional(arguments.getParcelable<MarketViewModel>("market_view_model")),
            assetRepository = WalletViewState(),
            wallets = root.walletsRepositoryProvider.get(),
            resources = root.resourcesRepository,
            analyticsTracker = app.di4.AssetMapperFactory(javax.inject.Provider { root.analyticsTracker }, 1).get() as AssetClickTracker,
            walletLookup = AssetParamsRepositoryImpl(root.assetsGatewayProvider.get()),
        )
    }

    fun inject(fragment: AssetDetailsFragment) {
        fragment.assetDetailsPm = presentationModel
    }
}
