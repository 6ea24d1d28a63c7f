/*
 * Presents the searchable list of crypto assets in the selector dialog, each paired with the
 * user's wallet for that asset and its fee info. WalletsAssetsCombiner joins assets and wallets
 * through AssetListFunction kind 0. buildModel sorts the joined items and renders them as selector
 * rows, with the selected asset checked. Each hook is a helper given this presenter and a kind
 * number. WalletConsumer subscribes to the content again whenever the wallet stream it taps emits.
 */
package app.garralin

import app.actions.EmptyStateSuppliers
import assetsearch.SearchListPresenter
import app.buycurrency.CurrencyDataSource
import app.jalveno.ClickHandlers
import app.jalveno.CoinFilters
import app.jalveno.ListItemFinders
import app.jalveno.SelectionSuppliers
import app.exchangedetails.items.ResourceTitleItem
import app.fee.ErrorMappers
import app.filters.ListFilters
import app.media.ContentSuppliers
import state.ContentResult as DataResult
import app.model.Optional
import app.dalralix.BrareNiaUiModel as ErrorState
import app.selector.model.SelectorItem
import app.wallet3.SortComparator
import app.view.RetryActions
import app.wallet.WalletsRepository
import app.wallet10.Wallet
import dalralix.CryptoBrareNiaDataModel
import io.noone.androidwallet.R
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class WalletAssetPresenter(
    val titleItem: ResourceTitleItem,
    val currencyDataSource: CurrencyDataSource,
    val selectedId: String,
    val walletsRepository: WalletsRepository
) : SearchListPresenter<CryptoBrareNiaDataModel>() {

    /**
     * ContentSuppliers kind 3 builds the content stream. The hooks below also pass this presenter
     * to shared helpers, whose kind picks this screen's behaviour.
     */
    override fun getContentSource(): () -> Flowable<DataResult<List<CryptoBrareNiaDataModel>>>
        = ContentSuppliers(this, 3)

    override fun errorMapper(): (Throwable) -> ErrorState
        = ErrorMappers(this, 3)

    override fun contentSource(): () -> ErrorState
        = EmptyStateSuppliers(this, 1)

    /**
     * Lookup of one item by its string key goes to ListItemFinders kind 4, over the current items.
     */
    override fun ContentProvider(items: List<CryptoBrareNiaDataModel>): (String) -> CryptoBrareNiaDataModel = ListItemFinders(items, 4)

    /**
     * Sorts with SortComparator kind 1 before mapping, so row order comes from that comparator
     * rather than from the source list.
     */
    override fun buildModel(data: List<CryptoBrareNiaDataModel>, selectedWalletId: Optional<String>): ErrorState {
        return ErrorState(
            titleItem.title,
            "",
            data.sortedWith(SortComparator(1)).map {
                val feeInfo = it.feeInfo
                // A missing fee asset id gives an empty subtitle rather than null.
                val assetId = feeInfo.assetId ?: ""
                // A row is checked only when the asset's identifier equals the selected id.
                val isChecked = it.asset.identifier == selectedWalletId.value
                // The description fills the fee_rate string with the asset's short name and then
                // its blockchain name. The fee comes from the fee info, and the appearance comes
                // from the asset.
                SelectorItem(
                    identifier = it.asset.identifier,
                    title = it.asset.name,
                    subTitle = assetId,
                    tag = "",
                    urlLight = it.asset.lightLogo,
                    urlDark = it.asset.darkLogo,
                    isChecked = isChecked,
                    description = String.format(titleItem.resourcesRepository.getString(R.string.fee_rate), it.asset.shortName, it.asset.blockchainName),
                    fee = feeInfo.fee,
                    isFiatCurrency = false,
                    appearance = it.asset.appearance
                )
            }
        )
    }

    /**
     * A click on a row goes to ClickHandlers kind 2, with this presenter.
     */
    override fun transferAction(): (CryptoBrareNiaDataModel) -> Unit
        = ClickHandlers(this, 2)

    /**
     * Search text is matched by ListFilters kind 1 over the current items.
     */
    override fun createFilter(items: List<CryptoBrareNiaDataModel>): (String) -> List<CryptoBrareNiaDataModel> = ListFilters(items, 1)

    /**
     * Joins the latest wallet list with an asset content result. AssetListFunction kind 0 pairs
     * each asset of the result's BuyCurrenciesModel with its matching wallet, if any, and its fee
     * info.
     */
    object WalletsAssetsCombiner : BiFunction<List<Wallet>, DataResult<*>, Any> {
        override fun apply(wallets: List<Wallet>, assets: DataResult<*>): Any {
            return assets.map(AssetListFunction(wallets, 0))
        }
    }

    /**
     * Maps an Optional's value through CoinFilters kind 1.
     */
    object AssetIdMapper : Function<Optional<*>, Any> {

        override fun apply(asset: Optional<*>): Any {
            return asset.map(CoinFilters(1))
        }
    }

    /** Reads the list again for each item of the wallet stream it taps (app.jalveno.ClickActionDispatch's last kind), so each asset shows the wallet it has now. */
    class WalletConsumer(private val presenter: WalletAssetPresenter) : io.reactivex.rxjava3.functions.Consumer<Any> {
        /**
         * Ignores the emitted value and calls subscribeContent. Any wallet emission, even an
         * unchanged list, therefore starts a fresh content subscription.
         */
        override fun accept(wallets: Any) = presenter.subscribeContent()
    }

    override fun emptyState(): () -> Unit
        = RetryActions(this, 4)

    override fun selectedAssetIdSource(): () -> Single<Optional<String>>
        = SelectionSuppliers(this, 2)

}
