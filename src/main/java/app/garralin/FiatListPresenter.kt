/*
 * Presents the searchable list of fiat currencies in the selector dialog. Each hook that
 * SearchListPresenter asks for is filled by a small helper given a kind number. Content comes from
 * the currency data source's collection, which is turned into a Flowable and mapped by
 * AssetsMapper into lists of FiatBrareNiaDataModel. buildModel then renders those lists as
 * selector rows, with the selected id marked. The three read-only properties expose internal state
 * to the helper classes their comments name.
 */
package app.garralin

import assetsearch.SearchListPresenter
import app.buycurrency.CurrencyDataSource
import app.click.ItemClickHandlers
import app.common.RetryCallbacks
import app.exchangedetails.items.TitleItem
import app.fee.ErrorStateMappers
import app.fee.SearchFilters
import state.ContentResult as DataResult
import app.model.Optional
import app.dalralix.BrareNiaUiModel as ErrorState
import app.selector.model.SelectorItem
import app.view.SelectedIdSuppliers
import app.view.StateSuppliers
import dalralix.FiatBrareNiaDataModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FiatListPresenter(val titleItem: TitleItem, val currencyDataSource: CurrencyDataSource, val selectedId: String, val assetRepo: swap.SwapRepository) : SearchListPresenter<FiatBrareNiaDataModel>() {
    /** The model's subscriptions ([disposables]) under the name bottomsheet.navigator.LazyProvider kind 1 clears. */
    val subscriptions: io.reactivex.rxjava3.disposables.CompositeDisposable get() = disposables


    /** The search query last typed, null before any (app.fee.ActionDispatcher2 kind 2 falls back to it when the list fails). */
    val latestValue: String? get() = viewModel.query.valueOrNull

    /** The selected fiat currency's code ([selectedId]), as app.media.DeferredAnimationBuilder kind 1 reads it. */
    val currencyCode: String get() = selectedId

    /**
     * Maps a content result with AssetMappingFunction kind 0, which turns a BuyCurrenciesModel
     * into a list of FiatBrareNiaDataModel. LazyProvider kind 0 applies this as the map step on
     * the currency stream.
     */
    object AssetsMapper : Function<DataResult<*>, Any> {
        override fun apply(result: DataResult<*>): Any {
            return result.map(AssetMappingFunction(0))
        }
    }

    /**
     * Maps an Optional's value through ResultFunction kind 0, which turns a FiatAmount into the
     * code "840". A value of any other type makes the cast there throw.
     */
    object FiatModelMapper : Function<Optional<*>, Any> {
        override fun apply(fiatModel: Optional<*>): Any {
            return fiatModel.map(ResultFunction(0))
        }
    }

    /**
     * Search filtering goes to SearchFilters kind 1, built over the current items.
     */
    override fun createFilter(items: List<FiatBrareNiaDataModel>): (String) -> List<FiatBrareNiaDataModel> = SearchFilters(items, 1)

    /**
     * LazyProvider kind 0 builds the stream. The unchecked cast is needed because LazyProvider is
     * typed to return Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getContentSource(): () -> Flowable<DataResult<List<FiatBrareNiaDataModel>>>
        = LazyProvider(this, 0) as () -> Flowable<DataResult<List<FiatBrareNiaDataModel>>>

    /**
     * The error, content-state, empty-state and selected-id hooks each pass this presenter to a
     * shared helper class, and the kind number picks this screen's behaviour.
     */
    override fun errorMapper(): (Throwable) -> ErrorState
        = ErrorStateMappers(this, 2)

    override fun contentSource(): () -> ErrorState
        = StateSuppliers(this, 1)

    override fun emptyState(): () -> Unit
        = RetryCallbacks(this, 1)

    /**
     * Lookup by code string goes to UiUpdateFunction kind 0, which can throw when no item is
     * found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun ContentProvider(items: List<FiatBrareNiaDataModel>): (String) -> FiatBrareNiaDataModel = UiUpdateFunction(items, 0) as (String) -> FiatBrareNiaDataModel

    override fun selectedAssetIdSource(): () -> Single<Optional<String>>
        = SelectedIdSuppliers(this, 1)

    /**
     * Builds the dialog model from the title and an empty second text. Each data item becomes a
     * US-dollar selector row, which is checked only when the selected id is "840".
     */
    override fun buildModel(data: List<FiatBrareNiaDataModel>, selectedWalletId: Optional<String>): ErrorState {
        return ErrorState(
            titleItem.title,
            "",
            data.map {
                // 840 is the ISO 4217 numeric code of the US dollar
                val isChecked = selectedWalletId.value == "840"
                SelectorItem(
                    identifier = "840",
                    title = "US Dollar",
                    subTitle = null,
                    tag = "",
                    urlLight = "https://assets.example/static/pay/flags/USD.png",
                    urlDark = "https://assets.example/static/pay/flags/USD.png",
                    isChecked = isChecked,
                    description = "USD",
                    fee = null,
                    isFiatCurrency = true,
                    appearance = null
                )
            }
        )
    }

    /**
     * A click on an item goes to ItemClickHandlers kind 1, with this presenter.
     */
    override fun transferAction(): (FiatBrareNiaDataModel) -> Unit
        = ItemClickHandlers(this, 1)

}
