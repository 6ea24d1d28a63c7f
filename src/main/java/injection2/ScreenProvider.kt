/*
 * Builds one search-list presenter on each get() call, and the SelectorType from the first
 * provider picks which presenter class is made. All nine providers are read first, even the ones
 * the chosen branch does not use. Their values then go to the constructor of either WalletAssetPm
 * or WalletSelectorPm. The last provider's value is cast to SwapViewModel, so a value of another
 * type throws ClassCastException before any presenter is built.
 */
package injection2

import dagger.internal.InstanceFactory as b_2
import javax.inject.Provider as c_2
import assetsearch.SearchListPresenter
import binaryfield.ModuleMarker
import app.gateway.AssetsDataGateway as ExchangeRepositoryContract
import app.api3.NotificationRepository as AssetsRepository
import repository.WalletsRepository
import app.exchange3.SelectorType
import app.swap.items.ExchangeHeaderAdapter
import app.swap.items.SwapHeaderAdapter
import wallet.WalletAssetPm
import wallet.WalletSelectorPm
import injection2.ModelInjectorImpl as SelectorComponent
import swap.SwapViewModel

internal class ScreenProvider(
    scope: ModuleMarker,
    private val componentDeps: c_2<SelectorType>,
    private val walletUseCase: c_2<AssetsRepository>,
    private val exchangeRepository: c_2<WalletsRepository>,
    private val exchangeInteractor: c_2<ExchangeHeaderAdapter>,
    private val viewModelFactory: c_2<SwapHeaderAdapter>,
    private val settingsViewModelFactory: c_2<ExchangeRepositoryContract>,
    private val model: c_2<String>,
    private val wallet: b_2<String>,
    private val swap: SelectorComponent.FifthProvider,
) : c_2<SearchListPresenter<*>> {
    override fun get(): SearchListPresenter<*> {
        val screenType = componentDeps.get()
        val assetPriceRepository = walletUseCase.get()
        val walletsRepository = exchangeRepository.get()
        val sendBrareNiaDataMapper = exchangeInteractor.get()
        val getBrareNiaDataMapper = viewModelFactory.get()
        val exchangeGateway = settingsViewModelFactory.get()
        val title = model.get()
        val columnDescription = wallet.get()
        val scope = swap.get() as SwapViewModel
        // SEND takes the wallets repository and the SEND header adapter. GET takes the assets
        // repository first and the wallets repository last. Both branches share the gateway,
        // title, column text and view model.
        return when (screenType) {
            SelectorType.SEND -> WalletAssetPm(
                walletsRepository,
                sendBrareNiaDataMapper,
                exchangeGateway,
                title,
                columnDescription,
                scope,
            )
            SelectorType.GET -> WalletSelectorPm(
                assetPriceRepository,
                getBrareNiaDataMapper,
                exchangeGateway,
                title,
                columnDescription,
                scope,
                walletsRepository,
            )
        }
    }
}
