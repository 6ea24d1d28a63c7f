/*
 * Presentation model for a searchable list of send-side asset models, supplying the hooks
 * SearchListPresenter uses. The content source yields loading or loaded states of models, and a
 * single selected id comes from selectedAssetIdSource. buildModel turns items plus that id into
 * the UI model, createFilter narrows the items by text, and taps go to transferAction. Nested
 * functions combine wallets, the exchange asset list and all assets into models, swap an empty
 * loaded list for the repository's empty state, and reduce a wallet to its asset id.
 */
package wallet

import app.actions.DialogActionFunction
import app.actions.InitSupplier
import app.asset4.Asset
import assetsearch.SearchListPresenter
import app.exchange3.SendBrareNiaDataModel
import app.dalralix.BrareNiaUiModel as ErrorState
import app.list.LoadingItemModel
import app.wallet10.Wallet
import app.gateway.AssetsDataGateway as ExchangeRepositoryContract
import functions.Function
import functions.Function3
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import app.swap.items.ExchangeHeaderAdapter
import app.swap.items.SwapListSupplier
import jalveno.JalvenoAssetList
import repository.WalletsRepository
import solana.data.SwitchSupplier
import swap.SwapViewModel
import state.ContentResult as FeeState
import util.Optional

public class WalletAssetPm(
    val assetFormatter: WalletsRepository,
    val walletSource: ExchangeHeaderAdapter,
    val resultFactory: ExchangeRepositoryContract,
    val title: String,
    val columnDescription: String,
    @JvmField val labels: SwapViewModel
) : SearchListPresenter<SendBrareNiaDataModel>() {

    /**
     * Rows are produced by SwapListSupplier from the data, the header adapter and the selected id;
     * title and description go into the same model.
     */
    override fun buildModel(data: List<SendBrareNiaDataModel>, selectedWalletId: Optional<String>): ErrorState {
        val itemsSupplier = SwapListSupplier(data, walletSource, selectedWalletId)
        return ErrorState(title, columnDescription, itemsSupplier() as List<LoadingItemModel>)
    }

    /**
     * The empty-state action re-subscribes the content source.
     */
    override fun emptyState(): () -> Unit = { subscribeContent() }

    /**
     * The throwable is ignored, so every error gives the same error model built from title and
     * description.
     */
    override fun errorMapper(): (Throwable) -> ErrorState {
        return { walletSource.urlOnError(title, columnDescription) }
    }

    /**
     * first throws NoSuchElementException when no item has the id; if two items share an id, the
     * earlier one is returned.
     */
    override fun ContentProvider(items: List<SendBrareNiaDataModel>): (String) -> SendBrareNiaDataModel = { id -> items.first { it.asset.identifier == id } }

    /** The first commit's getSearchQueries, SwitchSupplier kind 4 (the model's sent wallet, by its asset id), once per list. */
    @Suppress("UNCHECKED_CAST")
    override fun selectedAssetIdSource(): () -> v_2<Optional<String>> = { (SwitchSupplier(this, 4).invoke() as o_2<Optional<String>>).firstOrError() }

    @Suppress("UNCHECKED_CAST")
    override fun getContentSource(): () -> h_2<FeeState<List<SendBrareNiaDataModel>>> = InitSupplier(this, 7) as () -> h_2<FeeState<List<SendBrareNiaDataModel>>>

    /**
     * Built from the same title and description as the error model, through url instead of
     * urlOnError.
     */
    override fun contentSource(): () -> ErrorState = { walletSource.url(title, columnDescription) }

    /** A row's tap: the first commit's getOnItemClick, app.actions.DialogActionFunction's last kind, under the base's name for it. */
    override fun transferAction(): (SendBrareNiaDataModel) -> Unit = { DialogActionFunction(this, 5)(it) }

    /**
     * Case-insensitive substring match on name, short name or family name; an empty query keeps
     * every item, since contains("") is always true.
     */
    override fun createFilter(items: List<SendBrareNiaDataModel>): (String) -> List<SendBrareNiaDataModel> = { query ->
        items.filter { it.asset.name.contains(query, ignoreCase = true) || it.asset.shortName.contains(query, ignoreCase = true) || it.asset.familyName.contains(query, ignoreCase = true) }
    }

    object CombineThreeFunction : Function3<List<Wallet>, FeeState<JalvenoAssetList>, List<Asset>, FeeState<List<SendBrareNiaDataModel>>> {

        override fun apply(
            wallets: List<Wallet>,
            exchangeAssets: FeeState<JalvenoAssetList>,
            allAssets: List<Asset>
        ): FeeState<List<SendBrareNiaDataModel>> {
            // A new mapper is made for each combination, so each emission uses the wallets and
            // asset lists that arrived with it.
            return exchangeAssets.map(WalletAssetItemMapper(wallets, allAssets))
        }
    }

    // Loaded, but with neither assets nor extras
    private fun FeeState<JalvenoAssetList>.isEmptyResult(): Boolean {
        // data is read only when loaded, so the non-null assertion is never reached while loading.
        val uploadAssets: Boolean = !isLoading && data != null
        // Example: a loading state returns false; a loaded state with empty assets and extras
        // returns true; a loaded state with one extra returns false.
        if (uploadAssets) {
            val bool: JalvenoAssetList = data!!
            return (bool.assets.isEmpty() && bool.extras.isEmpty())
        }
        return false
    }

    /**
     * An empty loaded result is replaced by resultFactory.emptyState(true); any other state is
     * re-emitted unchanged as a one-item observable. with(pm) is needed because isEmptyResult is a
     * private extension declared in WalletAssetPm and can only be called with the presenter in
     * scope.
     */
    class AssetsEmptyStateCheck(private val pm: WalletAssetPm) : Function<FeeState<JalvenoAssetList>, o_2<FeeState<JalvenoAssetList>>> {
        override fun apply(t: FeeState<JalvenoAssetList>): o_2<FeeState<JalvenoAssetList>> {
            return with(pm) {
                when {
                    t.isEmptyResult() -> resultFactory.emptyState(true)
                    else -> o_2.just(t)
                }
            }
        }

    }

    object WalletIdMapper : Function<Optional<Wallet>, Optional<String>> {
        override fun apply(it: Optional<Wallet>): Optional<String> {
            // An absent wallet, or one whose assetId is null, gives an empty Optional; the id kept
            // is the wallet's asset id, which is what row identifiers are matched against.
            val walletId: String? = it.value?.assetId
            return Optional(walletId)
        }

    }

}
