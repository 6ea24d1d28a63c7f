package app.domain.interactors

import app.state.StateHolder
import app.alerts2.WalletAndAssets
import app.asset4.Asset
import app.balances.DetectedBalanceAsset as DetectedBalance
import app.relay.ChangeRelay as EventRelay
import app.rx.ObservableUtil
import app.wallet10.Wallet as BaseWallet
import app.domain.interactors.Resource
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function3

/**
 * Holds the wallet, asset and balance states for one screen; each resource state starts as
 * Resource.Empty so combineStates can emit before any load finishes.
 */
class WalletViewState {

    var isInitialized: Boolean = false
    var walletNames: StateHolder<String> = StateHolder.create()
    var assetState: StateHolder<Resource<Asset>> = StateHolder.createDefault(Resource.Empty())
    var balanceState: StateHolder<Resource<DetectedBalance>> = StateHolder.createDefault(Resource.Empty())
    var walletState: StateHolder<Resource<BaseWallet>> = StateHolder.createDefault(Resource.Empty())
    val assetSubject: EventRelay<Asset> = EventRelay()

    val errorSubject: EventRelay<Asset> = EventRelay()

    /** The asset of the wallet last chosen on the main screen (its WalletConsumer sets it). */
    val selectedAssetId: StateHolder<String> = StateHolder.create()

    /** The ids of the asset the asset screen shows; the screen starts a fresh relay when it is left. */
    var assetIds: BehaviorRelay<String> = BehaviorRelay.create()

    /** The asset, balance and wallet chosen on the asset screen, each Empty until one is chosen. */
    var assetSelection: BehaviorRelay<Selection<Asset>> = BehaviorRelay.createDefault(Selection.Empty())
    var balanceSelection: BehaviorRelay<Selection<DetectedBalance>> = BehaviorRelay.createDefault(Selection.Empty())
    var walletSelection: BehaviorRelay<Selection<BaseWallet>> = BehaviorRelay.createDefault(Selection.Empty())

    /** Set once the user picked the wallet by hand: the screen's automatic pick leaves it then. */
    var isLocked: Boolean = false

    /** [isLocked] under the name the asset list's merge releases it by (app.erc20.send.MultiFunctionAdapter kind 6: the new list's balances are in, so the screen picks again). */
    var isClaimed: Boolean
        get() = isLocked
        set(value) { isLocked = value }

    /** [isLocked] under the name the asset selector's pick sets it by (app.asset2.AssetSelectionConsumer): the picked asset's wallet stays chosen. */
    var isFinished: Boolean
        get() = isLocked
        set(value) { isLocked = value }

    /** Pull-to-refresh requests of the asset screen. */
    val refreshes: EventRelay<Unit> = EventRelay()

    /** A wallet of the screen whose balance or history changed and is to be shown again. */
    val updates: EventRelay<BaseWallet> = EventRelay()

    /** The wallet, asset and balance as they are now (the screen takes the first on attach). */
    fun currentState(): Observable<WalletAndAssets> = combineStates()

    /** The selected asset's id as a stream (the asset screen's AssetsViewModel follows it). */
    fun assetId(): Observable<String> = selectedAssetId.hide()

    /** The wallet, asset and balance of the screen together, as combineStates gives them. */
    fun walletAndAssets(): Observable<WalletAndAssets> = combineStates()

    /** The same stream under the name the asset screen's step reads it by (app.wallet.request.CompositeStepHandler kind 12). */
    fun observe(): Observable<WalletAndAssets> = combineStates()

    /** The same stream under the name app.asset2.MultiActionHandler (kind 10) reads it by. */
    fun observeAll(): Observable<WalletAndAssets> = combineStates()

    fun getWalletNames(): ObservableSource<String> {
        return ObservableUtil.toObservable(walletNames, walletNames)
    }

    /**
     * combineLatest emits only after all three states have a value, which their Empty defaults
     * give at once; any later change emits a new WalletAndAssets.
     */
    fun combineStates() : Observable<WalletAndAssets> {

        return Observable.combineLatest(
            walletState,
            assetState,
            balanceState,
            WalletCombiner

        )
    }

    /**
     * Only states passing NonNullFilter reach WalletDataExtractor, which casts to Resource.Data,
     * so that filter must let nothing else through.
     */
    // The wallet the asset details follow (AssetDetailsStore.loadDetails), as an Observable.
    fun observeAssets(): Observable<BaseWallet> = Observable.wrap(getWalletFlow())

    fun getWalletFlow(): ObservableSource<BaseWallet> {
        return walletState
            .filter(NonNullFilter.INSTANCE)
            .map(WalletDataExtractor)
            .hide()

    }

    /**
     * Each resource is reduced to its value or null, so a WalletAndAssets may carry any mix of
     * nulls.
     */
    object WalletCombiner : Function3<Resource<BaseWallet>, Resource<Asset>, Resource<DetectedBalance>, WalletAndAssets> {

        override fun apply(
            wallets: Resource<BaseWallet>,
            assets: Resource<Asset>,
            assetId: Resource<DetectedBalance>
        ): WalletAndAssets {

            val wallet: BaseWallet? = ValueExtractor.extractValue(wallets)
            val asset: Asset? = ValueExtractor.extractValue(assets)
            val detectedBalanceAsset: DetectedBalance? = ValueExtractor.extractValue(assetId)

            return WalletAndAssets(
                wallet,
                asset,
                detectedBalanceAsset
            )

        }

    }
}
