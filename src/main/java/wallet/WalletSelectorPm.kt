/*
 * Presentation model for a searchable asset list with prices and a wallet flag, supplying the same
 * SearchListPresenter hooks as WalletAssetPm but with TransactionItemsSupplier rows and
 * AssetItemMapper models. The content source yields loading or loaded states of models, and
 * selectedAssetIdSource takes one selected id. An empty loaded asset list is swapped for the
 * repository's empty state. The selected asset is read from labels and reduced to its identifier
 * through SelectedWalletMapper and SelectorItemMapper. The three injected fields have to be set
 * before any code reads them.
 */
package wallet

import app.asset4.Asset
import assetsearch.SearchListPresenter
import app.exchange.jalveno.AssetFullEntity
import jalveno.JalvenoAssetList
import app.exchange3.GetBrareNiaDataModel as BrareNiaDataModel
import app.dalralix.BrareNiaUiModel as ErrorState
import app.exchange2.ExchangeActionDispatcher
import app.list.LoadingItemModel
import app.wallet10.Wallet
import app.gateway.AssetsDataGateway as ExchangeRepositoryContract
import functions.Function
import functions.Function4
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import app.swap.items.SwapHeaderAdapter as CardanoWallet
import app.swap.items.TransactionItemsSupplier
import pricing.PriceData
import app.api3.NotificationRepository as AssetsRepository
import repository.WalletsRepository
import app.media.ControllerProvider
import swap.SwapViewModel
import state.ContentResult as FeeState
import util.Optional

public class WalletSelectorPm(
    val assetBalances: AssetsRepository,
    private val walletSource: CardanoWallet,
    val resultFactory: ExchangeRepositoryContract,
    val title: String,
    private val columnDescription: String,
    @JvmField val labels: SwapViewModel,
    val assetFormatter: WalletsRepository
) : SearchListPresenter<BrareNiaDataModel>() {

    /** The command that closes the selector ([scope]), under the name the first commit's close step (app.backup2.TaskRunnable's last kind) fires it by. */
    @JvmField val closeAction: me.dmdev.rxpm.Command<Unit> = scope

    /** The default conversion token's picker that this selector opens, and what it is made with (app.media.DependencyProvider kind 4); set where BrareNiaPmFactory makes the selector. */
    @javax.inject.Inject lateinit var selectorFactory: ConversionTokenSelectorFactory
    /**
     * lateinit and injected, so reading it before injection throws.
     */
    @javax.inject.Inject lateinit var changeDefaultConversionTokenUseCase: ChangeDefaultConversionTokenUseCase
    @javax.inject.Inject lateinit var popUpMapper: PopUpMapper

    /**
     * Rows come from TransactionItemsSupplier, given the data, the header adapter and the selected
     * id.
     */
    override fun buildModel(data: List<BrareNiaDataModel>, selectedWalletId: Optional<String>): ErrorState {
        val itemsSupplier = TransactionItemsSupplier(data, walletSource, selectedWalletId)
        return ErrorState(title, columnDescription, itemsSupplier() as List<LoadingItemModel>)
    }

    /**
     * The empty-state action re-subscribes the content source.
     */
    override fun emptyState(): () -> Unit = { subscribeContent() }

    /**
     * The throwable is ignored, so every error gives the same error model.
     */
    override fun errorMapper(): (Throwable) -> ErrorState = { walletSource.urlOnError(title, columnDescription) }

    /**
     * first throws NoSuchElementException when no item has the id; with duplicate ids the earlier
     * item wins.
     */
    override fun ContentProvider(items: List<BrareNiaDataModel>): (String) -> BrareNiaDataModel = { id -> items.first { it.asset.identifier == id } }

    /** The first commit's getSearchQueries, ControllerProvider kind 10 (the model's received asset, by its id), once per list. */
    @Suppress("UNCHECKED_CAST")
    override fun selectedAssetIdSource(): () -> v_2<Optional<String>> = { (ControllerProvider(this, 10).invoke() as o_2<Optional<String>>).firstOrError() }

    @Suppress("UNCHECKED_CAST")
    override fun getContentSource(): () -> h_2<FeeState<List<BrareNiaDataModel>>> = app.media.DeferredAnimationBuilder(this, 4) as () -> h_2<FeeState<List<BrareNiaDataModel>>>

    /**
     * Same title and description as the error model, built through url instead of urlOnError.
     */
    override fun contentSource(): () -> ErrorState = { walletSource.url(title, columnDescription) }

    /** A row's tap: the first commit's getOnItemClick, ExchangeActionDispatcher kind 9, under the base's name for it. */
    override fun transferAction(): (BrareNiaDataModel) -> Unit = { ExchangeActionDispatcher(this, 9)(it) }

    /**
     * Case-insensitive substring match on name, short name or family name; an empty query keeps
     * every item.
     */
    override fun createFilter(items: List<BrareNiaDataModel>): (String) -> List<BrareNiaDataModel> = { query ->
        items.filter { it.asset.name.contains(query, ignoreCase = true) || it.asset.shortName.contains(query, ignoreCase = true) || it.asset.familyName.contains(query, ignoreCase = true) }
    }

    object CombineAssetsFunction : Function4<List<PriceData>, FeeState<JalvenoAssetList>, List<Wallet>, List<Asset>, FeeState<List<BrareNiaDataModel>>> {
        override fun apply(prices: List<PriceData>, exchangeAssets: FeeState<JalvenoAssetList>, wallets: List<Wallet>, allAssets: List<Asset>): FeeState<List<BrareNiaDataModel>> {
            // Prices, wallets and all assets from this emission are bound into a fresh
            // AssetItemMapper, so every asset is matched against the current lists.
            return exchangeAssets.map(AssetItemMapper(prices, wallets, allAssets))
        }
    }

    // Loaded, but with neither assets nor extras
    private fun FeeState<JalvenoAssetList>.isEmptyResult(): Boolean {
        // && short-circuits, so value is read only for a loaded state; an empty result needs both
        // assets and extras to be empty.
        return isLoaded && value!!.let { it.assets.isEmpty() && it.extras.isEmpty() }
    }

    /**
     * Declared inner so it reaches resultFactory and the private isEmptyResult extension through
     * the enclosing presenter, where WalletAssetPm's version takes the presenter as a parameter.
     */
    inner class AssetsEmptyCheck : Function<FeeState<JalvenoAssetList>, o_2<FeeState<JalvenoAssetList>>> {
        override fun apply(t: FeeState<JalvenoAssetList>): o_2<FeeState<JalvenoAssetList>> {
            return when {
                // An empty loaded list is replaced by resultFactory.emptyState(true); any other
                // state passes through as a one-item observable.
                t.isEmptyResult() -> resultFactory.emptyState(true)
                else -> o_2.just(t)
            }
        }

    }

    /** The asset received, the model's (app.media.ControllerProvider's last kind reads its id for [selectedAssetIdSource]). */
    val selectedWalletSource = SelectedAssetSource()

    /**
     * observe delegates to labels on each call and adds no caching or filtering of its own.
     */
    inner class SelectedAssetSource {
        fun observe(): o_2<Optional<AssetFullEntity>> = labels.observeAsset()
    }

    object SelectedWalletMapper : Function<Optional<AssetFullEntity>, Optional<String>> {
        override fun apply(t: Optional<AssetFullEntity>): Optional<String> {
            // An absent entity gives an empty Optional; a present one gives an Optional holding
            // its asset identifier.
            return Optional(t.value?.let(SelectorItemMapper()))
        }
    }

}
