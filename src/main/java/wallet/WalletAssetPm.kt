package wallet

import app.actions.DialogActionFunction
import app.actions.InitSupplier
import app.asset4.Asset
import assetsearch.SearchListPresenter
import jalveno.JalvenoAssetList
import app.exchange3.SendBrareNiaDataModel
import dialogstate.ErrorState
import dialogstate.ErrorStates
import app.wallet10.Wallet
import exchange.ExchangeRepositoryContract
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import app.swap.items.ExchangeHeaderAdapter
import app.swap.items.SwapListSupplier
import bottomsheet.navigator.ActionHandler
import bottomsheet.navigator.LazyProvider
import reload.ReloadAction
import repository.WalletsRepository
import app.ui.send.UiEventHandler
import solana.data.SwitchSupplier
import swap.SwapViewModel
import util.FeeState
import common.Optional
import app.walletconnect2.ConnectActionLambda

/**
 * Presenter for the send-side coin selector; rows keep the matching wallet rather than a price.
 */
public class WalletAssetPm(
    private val assetFormatter: WalletsRepository,
    private val walletSource: ExchangeHeaderAdapter,
    private val resultFactory: ExchangeRepositoryContract,
    private val title: String,
    private val columnDescription: String,
    private val labels: SwapViewModel
) : SearchListPresenter<SendBrareNiaDataModel>() {

    /**
     * Builds the dialog state from the wallet rows, with selectedWalletId marking the initially
     * selected entry.
     */
    override fun buildModel(data: List<*>, selectedWalletId: Optional<String>): ErrorState {
        val itemsSupplier = SwapListSupplier(
            wallets = data,
            switchState = walletSource,
            initSelected = selectedWalletId
        )
        return ErrorStates.of(title, columnDescription, itemsSupplier)
    }

    override fun getRetryAction(): () -> Unit = ReloadAction(this, 2)

    override fun getErrorMapper(): (Throwable) -> ErrorState {
        return ActionHandler(this, 6)
    }

    override fun List<*>.getItemFinder(): (Any?) -> (Any?) -> Boolean = ConnectActionLambda(this, 4)

    override fun getSearchQueries(): () -> v_2<Optional<String>> = SwitchSupplier(this, 4)

    override fun getContentSource(): () -> h_2<FeeState<List<SendBrareNiaDataModel>>> = InitSupplier(this, 7)

    override fun getEmptyState(): () -> ErrorState = LazyProvider(this, 6)

    override fun getOnItemClick(): (SendBrareNiaDataModel) -> Unit = DialogActionFunction(this, 5)

    override fun List<*>.createFilter(): (Any?) -> (Any?) -> Boolean = UiEventHandler(this, 4)

    /**
     * Joins wallets, exchange assets and all assets; only the exchange-asset state is mapped, so
     * loading and error states pass through unchanged.
     */
    private object CombineThreeFunction : Function3<List<Wallet>, FeeState<JalvenoAssetList>, List<Asset>, FeeState<List<SendBrareNiaDataModel>>> {

        override fun apply(
            wallets: List<Wallet>,
            exchangeAssets: FeeState<JalvenoAssetList>,
            allAssets: List<Asset>
        ): FeeState<List<SendBrareNiaDataModel>> {
            return exchangeAssets.map(WalletAssetItemMapper(wallets, allAssets))
        }
    }

    // Loaded, but with neither assets nor extras
    private fun FeeState<JalvenoAssetList>.isEmptyResult(): Boolean {
        // value is read only when loaded, so the non-null assertion is never reached while
        // loading.
        val uploadAssets: Boolean = isLoaded
        if (uploadAssets) {
            val bool: JalvenoAssetList = value!!
            // True only when both lists are empty; extras alone keep the result non-empty.
            return (bool.assets.isEmpty() && bool.extras.isEmpty())
        }
        return false
    }

    /**
     * Turns a loaded empty list into the repository's empty state and re-emits every other state
     * as it is.
     */
    private inner class AssetsEmptyStateCheck : Function<FeeState<JalvenoAssetList>, h_2<FeeState<JalvenoAssetList>>> {
        override fun apply(t: FeeState<JalvenoAssetList>): h_2<FeeState<JalvenoAssetList>> {
            return when {
                t.isEmptyResult() -> resultFactory.emptyState(true)
                else -> o_2.t(t)
            }
        }

    }

    /**
     * Reduces an optional wallet to its asset id, which serves as the selection key.
     */
    private object WalletIdMapper : Function<Optional<Wallet>, Optional<String>> {
        override fun apply(it: Optional<Wallet>): Optional<String> {
            // An empty optional or a wallet with no asset id gives an empty optional.
            val walletId: String? = it.value?.assetId()
            return Optional(walletId)
        }

    }

}
