package wallet

import app.asset4.Asset
import assetsearch.SearchListPresenter
import app.exchange.jalveno.AssetFullEntity
import jalveno.JalvenoAssetList
import app.models.BrareNiaDataModel
import dialogstate.ErrorState
import dialogstate.ErrorStates
import app.exchange2.ExchangeActionDispatcher
import app.wallet10.Wallet
import exchange.ExchangeRepositoryContract
import app.ui.factory.FragmentCallback
import app.fee.FeeScreenBinder
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import items.CardanoWallet
import app.swap.items.TransactionItemsSupplier
import media.ContentSource
import app.media.ControllerProvider
import app.media.DependencyProvider
import media.RetryAction
import price.PriceData
import repository.AssetsRepository
import repository.WalletsRepository
import swap.SwapViewModel
import util.FeeState
import common.Optional
import app.garralin.AssetListFunction

public class WalletSelectorPm(
    private val assetBalances: AssetsRepository,
    private val walletSource: CardanoWallet,
    private val resultFactory: ExchangeRepositoryContract,
    private val title: String,
    private val columnDescription: String,
    private val labels: SwapViewModel,
    private val assetFormatter: WalletsRepository
) : SearchListPresenter<BrareNiaDataModel>() {

    /**
     * Builds the dialog state from the listed items, with selectedWalletId marking the initially
     * selected entry.
     */
    override fun buildModel(data: List<*>, selectedWalletId: Optional<String>): ErrorState {
        val itemsSupplier = TransactionItemsSupplier(
            fee = data,
            switchState = walletSource,
            initSelected = selectedWalletId
        )
        return ErrorStates.of(title, columnDescription, itemsSupplier)
    }

    override fun getRetryAction(): () -> Unit = RetryAction(this, 4)

    override fun getErrorMapper(): (Throwable) -> ErrorState = FeeScreenBinder(this, 13)

    override fun List<*>.getItemFinder(): (Any?) -> (Any?) -> Boolean = FragmentCallback(this, 9)

    override fun getSearchQueries(): () -> v_2<Optional<String>> = ControllerProvider(this, 10)

    override fun getContentSource(): () -> h_2<FeeState<List<BrareNiaDataModel>>> = ContentSource(this, 4)

    override fun getEmptyState(): () -> ErrorState = DependencyProvider(this, 4)

    override fun getOnItemClick(): (BrareNiaDataModel) -> Unit = ExchangeActionDispatcher(this, 9)

    override fun List<*>.createFilter(): (Any?) -> (Any?) -> Boolean = AssetListFunction(this, 1)

    /**
     * Joins prices, exchange assets, wallets and all assets; only the exchange-asset state is
     * mapped, so its loading or error state passes through.
     */
    private object CombineAssetsFunction : Function4<List<PriceData>, FeeState<JalvenoAssetList>, List<Wallet>, List<Asset>, FeeState<List<BrareNiaDataModel>>> {
        override fun apply(prices: List<PriceData>, exchangeAssets: FeeState<JalvenoAssetList>, wallets: List<Wallet>, allAssets: List<Asset>): FeeState<List<BrareNiaDataModel>> {
            return exchangeAssets.map(AssetItemMapper(prices, wallets, allAssets))
        }
    }

    // Loaded, but with neither assets nor extras
    private fun FeeState<JalvenoAssetList>.isEmptyResult(): Boolean {
        // value is only dereferenced once isLoaded is true, so a state that is still loading never
        // reaches the non-null assertion.
        return isLoaded && value!!.let { it.assets.isEmpty() && it.extras.isEmpty() }
    }

    /**
     * Replaces a loaded but empty asset list with the repository's empty state; any other state is
     * re-emitted unchanged.
     */
    private inner class AssetsEmptyCheck : Function<FeeState<JalvenoAssetList>, h_2<FeeState<JalvenoAssetList>>> {
        override fun apply(t: FeeState<JalvenoAssetList>): h_2<FeeState<JalvenoAssetList>> {
            return when {
                t.isEmptyResult() -> resultFactory.emptyState(true)
                else -> o_2.t(t)
            }
        }

    }

    /**
     * Reduces an optional selected entity to its identifier; an empty optional stays empty.
     */
    private object SelectedWalletMapper : Function<Optional<AssetFullEntity>, Optional<String>> {
        override fun apply(t: Optional<AssetFullEntity>): Optional<String> {
            return t.map(SelectorItemMapper())
        }
    }

}
