/*
 * Builds either an AdaWalletSync or a screen-specific selector list model from six stored
 * providers, depending on which constructor ran. The Cardano constructor sets id 0 and stores its
 * providers in parameter order, while the screen constructor sets id 1 and places them in
 * different slots, so get() must read each slot back with the matching cast. Every get() call
 * resolves all six providers before building, and in the screen branch the ScreenType ordinal
 * picks which of four list models is returned.
 */
package app.di4

import transactions.TxSerializer
import wallets.WalletsRepository
import app.api2.ApiClient
import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.coinrate.CoinUsdRateDaoContract
import app.exchange.ui2.ScreenType
import app.service.provider.ProviderFactory
import app.wallet.ada.AdaWalletSync
import app.wallet.balance.H2Factory
import app.wallet.balance.WalletDataSource
import app.wallet.selector.AssetSelectionListModel
import app.wallet.selector.WalletAssetListModel
import app.wallet.selector.WalletItemListModel
import app.wallet.selector.WalletSummaryListModel
import app.wallet.sync.AssetSyncer
import app.wallet.sync.SyncServiceProvider
import cardano.AdaWalletModule
import exchange.preview.TitleOnly
import exchange.preview.TitledResources
import quote.SelectionStreams
import screens.ScreenComponentImpl.ClientProvider
import screens.ScreenComponentImpl.RepositoryProvider

class ScreenProvider : javax.inject.Provider<Any> {
    /**
     * 0 selects the AdaWalletSync branch; any other value, as set by the first constructor, builds
     * a list model.
     */
    val id: Int
    val sourceProvider: javax.inject.Provider<*>
    val secondProvider: javax.inject.Provider<*>
    val thirdProvider: javax.inject.Provider<*>
    val fourthProvider: javax.inject.Provider<*>
    val fifthProvider: javax.inject.Provider<*>
    val sixthProvider: javax.inject.Provider<*>

    /**
     * Slot order differs from parameter order: the third and fourth slots take the titleOnly and
     * titledResources providers, and the fifth and sixth take the selection and wallets providers;
     * the serializer is not kept.
     */
    constructor(serializer: TxSerializer,
                screenTypeProvider: javax.inject.Provider<*>,
                titleFactory: dagger.internal.InstanceFactory<*>,
                selectionStreamsProvider: RepositoryProvider,
                walletsRepositoryProvider: ClientProvider,
                titleOnlyProvider: SyncServiceProvider,
                titledResourcesProvider: ProviderFactory) {
        id = 1
        sourceProvider = screenTypeProvider
        secondProvider = titleFactory
        fifthProvider = selectionStreamsProvider
        sixthProvider = walletsRepositoryProvider
        thirdProvider = titleOnlyProvider
        fourthProvider = titledResourcesProvider
    }

    /**
     * The module is not kept; all six providers fill the slots in the order they are passed.
     */
    constructor(module: AdaWalletModule,
                cardanoGatewayProvider: javax.inject.Provider<*>,
                priceGatewayProvider: javax.inject.Provider<*>,
                tokenDaoFactory: TokenDaoFactory,
                h2Factory: H2Factory,
                credentialDaoProvider: javax.inject.Provider<*>,
                addressGatewayProvider: javax.inject.Provider<*>) {
        id = 0
        sourceProvider = cardanoGatewayProvider
        secondProvider = priceGatewayProvider
        thirdProvider = tokenDaoFactory
        fourthProvider = h2Factory
        fifthProvider = credentialDaoProvider
        sixthProvider = addressGatewayProvider
    }

    override fun get(): Any {
        when (id) {
            0 -> {
                val cardanoGateway = sourceProvider.get() as ApiClient
                val priceGateway = secondProvider.get() as NotificationRepository
                // The third and fourth slots are typed javax.inject.Provider, so they are cast back to the
                // concrete factories before get().
                val assetSyncer = (thirdProvider as TokenDaoFactory).get() as AssetSyncer
                val walletDataSource = (fourthProvider as H2Factory).get() as WalletDataSource
                val credentialDao = fifthProvider.get() as CoinUsdRateDaoContract
                val addressGateway = sixthProvider.get() as RequestFactory
                // Arguments follow the constructor's order, so addressGateway goes before
                // walletDataSource even though their slots are the other way round.
                return AdaWalletSync(
                        cardanoGateway,
                        priceGateway,
                        assetSyncer,
                        addressGateway,
                        walletDataSource,
                        credentialDao)
            }
            else -> {
                // All six values are fetched before the ordinal is checked, so providers that the
                // chosen model does not use are still called.
                val screenType = (sourceProvider as javax.inject.Provider<*>).get() as ScreenType
                val title = (secondProvider as dagger.internal.InstanceFactory<*>).get() as String
                val selectionStreams = (fifthProvider as RepositoryProvider).get() as SelectionStreams
                val walletsRepository = (sixthProvider as ClientProvider).get() as WalletsRepository
                val titleOnly = (thirdProvider as SyncServiceProvider).get() as TitleOnly
                val titledResources = (fourthProvider as ProviderFactory).get() as TitledResources
                // Each screen type gets its own list model.
                when (screenType.ordinal) {
                    // Ordinals 0 and 1 take titleOnly, 2 takes titledResources, and only 3 also
                    // takes walletsRepository; an ordinal of 4 or more throws
                    // NoWhenBranchMatchedException.
                    0 -> return WalletItemListModel(title, selectionStreams, titleOnly)
                    1 -> return AssetSelectionListModel(title, selectionStreams, titleOnly)
                    2 -> return WalletSummaryListModel(title, selectionStreams, titledResources)
                    3 -> return WalletAssetListModel(title, selectionStreams, walletsRepository, titledResources)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
