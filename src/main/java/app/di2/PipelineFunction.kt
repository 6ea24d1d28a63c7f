/*
 * Dispatches on an integer mode so one class can act as many small pipeline steps. transform holds
 * the mapping modes and accept holds the side-effect modes, while apply ignores mode. Most
 * branches cast owner to the object they work on and cast value to the item the caller passes in,
 * so a mismatched owner or value throws ClassCastException. Mode numbers are split between
 * transform and accept, and a mode that matches no numbered branch falls to the last branch of
 * whichever method is called.
 */
package app.di2

import app.util2.ActionHandler
import app.exchange4.AmountSendPresenter
import arch.ApplyFunction
import app.alerts3.AssetNamesMapper
import assetnames.AssetsPresenter
import app.asset4.Asset
import app.balances.DetectedBalanceAsset as DetectedBalance
import app.model2.BalanceUpdateModel
import wallet.bitcoin2.TaggedAmount
import app.ui.txdetails.JalvenoTxDetailsPm
import cryptochoose.ChooseCryptoPm
import com.google.common.util.concurrent.ListenableFuture as ResultRecord
import app.fee.SwitchFunction1
import errors.ApiException2
import events.SetAssetEvent
import events.SetTextEvent
import dagger.internal.DoubleCheck as LazyFactory
import feeapi.Fee
import app.fee.FeeLevel
import functions.Consumer
import functions.Function
import com.google.common.util.concurrent.Futures as CameraBinder
import futures.ThrowingFunction
import app.assets.rx.ConstantPairMapper
import app.assets.rx.ImportPresenter
import app.assets.rx.SelectionUpdater
import io.reactivex.rxjava3.core.Single as v_2
import zg.MarketPresenter
import app.base.BasePresenter
import app.di4.RetrofitClientProvider
import relays.ActionUtils
import rxsources.ObservableWrapper
import rxutil.ObservableUtil
import app.rx3.SendState
import app.rx3.SendViewModel
import app.mapper.ValueComparator
import app.model.CardanoStakePool
import app.ada.StakePool
import common.ConfigState
import loading.LoadState
import market2.MarketEntity
import states.Optional
import app.exchange.jalveno.SwapState
import app.state2.SyncStateSetEntity
import app.swap2.SwapViewModel
import transactions.BaseTransaction2
import app.transactions.ui.TxViewModelMapper
import app.ui.walletconnect.WcRequestPm
import app.backup2.SplitBySpaceMapper
import app.backup2.WalletDetailPresenter
import wrappers.ListWrapper

class PipelineFunction(
    val owner: Any?,
    val mode: Int,
) : ThrowingFunction<Any?, Any?>,
    Function<Any, Any>,
    Consumer<Any> {

    /**
     * Builds a mode-0 instance whose owner is LazyFactory.lazy over a RetrofitClientProvider made
     * from validationUtils, the component's dataStoreProvider and 4. Mode 0 matches no numbered
     * branch, so it reaches the last branch of transform and of accept.
     */
    constructor(appComponent: AppComponent, validationUtils: ValidationUtils) : this(
        owner = LazyFactory.lazy(
            RetrofitClientProvider(
                validationUtils,
                appComponent.dataStoreProvider,
                4
            )
        ),
        mode = 0
    )

    /**
     * Of the branches shown, only mode 6 throws ApiException2 itself; the others only fail on a
     * wrong cast or on what their callee throws.
     */
    @Throws(ApiException2::class)
    override fun transform(value: Any?): Any? =
        when (mode) {
            2 -> {
                val stakePools = value as List<CardanoStakePool>
                // Preallocates the result at the input's size and keeps input order. Each
                // CardanoStakePool is split into a PoolData, a Metadata and its status.
                ArrayList<StakePool>(stakePools.size).also { result ->
                    for (stakePool in stakePools) {
                        result.add(
                            StakePool(
                                StakePool.PoolData(
                                    stakePool.addressType,
                                    stakePool.assetId,
                                    stakePool.ttl,
                                    stakePool.walletId,
                                    stakePool.rewardAmount,
                                    stakePool.feeAmount,
                                    stakePool.epoch,
                                    stakePool.stakeKey,
                                    stakePool.balance,
                                    stakePool.name,
                                    stakePool.shortName,
                                    stakePool.totalAmount,
                                    stakePool.description,
                                    stakePool.website,
                                    stakePool.rewardAddresses,
                                    stakePool.ownerAddresses,
                                    stakePool.relayAddresses,
                                    stakePool.margin,
                                    stakePool.poolId,
                                    stakePool.poolName
                                ),
                                StakePool.Metadata(
                                    stakePool.url,
                                    stakePool.image,
                                    stakePool.ticker,
                                    stakePool.pledge,
                                    stakePool.cost,
                                    stakePool.metadataHash,
                                    stakePool.vrfKey
                                ),
                                stakePool.status
                            )
                        )
                    }
                }
            }

            3 -> {
                val balances = value as List<*>
                ArrayList<Any?>().also { result ->
                    for (balance in balances) {
                        val item = balance as DetectedBalance
                        // owner is cast inside the loop, so an empty list returns an empty list
                        // without touching owner. The match uses equals on the asset identifier.
                        if (item.asset.identifier == owner as String) {
                            result.add(item)
                        }
                    }
                }
            }

            5 -> {
                val mnemonicVariant = value as List<*>
                val presenter = owner as WalletDetailPresenter
                // The result is an observable built from the interactor's stream, split by
                // SplitBySpaceMapper and then mapped with the given list.
                presenter.interactor.observe()
                    .map(SplitBySpaceMapper)
                    .map(ListWrapper(mnemonicVariant))
            }

            6 -> {
                val fees = value as List<Fee>
                // Only lists of 1 to 3 fees are accepted; an empty list or more than 3 throws
                // ApiException2 with all-null arguments.
                if (fees.size > 3 || fees.isEmpty()) {
                    throw ApiException2(null, null, null)
                }
                val result = ArrayList<TaggedAmount>()
                // Sorting first means that when several fees share a priority, firstOrNull below
                // takes the one ValueComparator puts first.
                val sortedFees = fees.sortedWith(ValueComparator<Fee>())
                // Priority 1 is the fast fee, priority 2 the regular one
                val fastFee = sortedFees.firstOrNull { it.priority == 1 }
                // For example, available fees with priorities [2, 1, 3] give [FAST, REGULAR], and
                // priority 3 is ignored. An unavailable priority-1 fee is dropped without a
                // substitute.
                if (fastFee != null && fastFee.isAvailable) {
                    // A FAST fee with a null amount throws NullPointerException here.
                    result.add(TaggedAmount(fastFee.amount!!.toInt(), FeeLevel.FAST))
                }
                val regularFee = sortedFees.firstOrNull { it.priority == 2 }
                if (regularFee != null && regularFee.isAvailable) {
                    result.add(TaggedAmount(regularFee.amount!!.toInt(), FeeLevel.REGULAR))
                }
                // The list can hold 0, 1 or 2 entries. When both are present, FAST always comes
                // before REGULAR.
                result
            }

            7 -> {
                val (includeManual, asset) = value as Pair<Boolean, Asset>
                val presenter = owner as ImportPresenter
                val assets = presenter.assets
                // The presenter's assets serve as both arguments. Each emission goes through
                // SelectionUpdater and then ConstantPairMapper, which carries the asset and the
                // includeManual flag.
                ObservableUtil.asObservable(assets, assets)
                    .map(SelectionUpdater(presenter, asset))
                    .map(ConstantPairMapper(asset, includeManual))
            }

            9 -> {
                val transaction = value as BaseTransaction2
                val mapper = owner as TxViewModelMapper
                mapper.mapTx(transaction)
            }

            10 -> {
                // value is not read in this mode; the result depends only on the presenter's
                // account stream.
                val accountSource = (owner as AssetsPresenter).accountSource.observe()
                ObservableWrapper(accountSource).map(AssetNamesMapper)
            }

            11 -> {
                val selectedCryptoAsset = value as String
                val viewModel = owner as ChooseCryptoPm
                val assetIds = viewModel.assetIds
                // Each emission of the asset ids is mapped by ActionHandler with the selected
                // asset and action code 6.
                ObservableUtil.asObservable(assetIds, assetIds)
                    .map(ActionHandler(selectedCryptoAsset, 6))
            }

            14 -> {
                val sendState = value as SendState
                val viewModel = owner as SendViewModel
                val feeRepository = viewModel.feeRepository
                // Each fee emission is mapped by ActionHandler with the incoming send state and
                // action code 11.
                ObservableWrapper(feeRepository.observeFee()).map(ActionHandler(sendState, 11))
            }

            15 -> {
                val synchronizationState = value as SyncStateSetEntity
                // Maps the fetch config state to a swap state: SwapIdle gives Idle, SwapReady
                // gives Loading, EmptyResult gives Error, and any other state gives Idle.
                when (val configState = synchronizationState.fetchConfigState) {
                    is ConfigState.SwapIdle -> {
                        SwapState.Idle
                    }

                    is ConfigState.SwapReady<*> -> {
                        SwapState.Loading
                    }

                    is ConfigState.EmptyResult -> {
                        // A missing error is replaced by a new Throwable, so Error always carries
                        // a cause.
                        SwapState.Error(configState.error ?: Throwable())
                    }

                    else -> {
                        SwapState.Idle
                    }
                }
            }

            else -> {
                // This fallback serves mode 0 and every unmatched mode. owner must be a
                // SwitchFunction1, and its result must be a Single.
                val balanceUpdateModel = value as BalanceUpdateModel
                (owner as SwitchFunction1).invoke(balanceUpdateModel) as v_2<*>
            }
        }

    /**
     * Runs owner's apply synchronously and wraps the result in an already-completed future. This
     * path does not look at mode.
     */
    override fun apply(value: Any): ResultRecord<*> =
        CameraBinder.immediateFuture((owner as ApplyFunction).apply(value))

    override fun accept(value: Any) {
        when (mode) {
            4 -> {
                val assetId = value as String
                val viewModel = owner as SwapViewModel
                // Pushes a SetAssetEvent carrying the asset id onto the view model's event relay.
                ActionUtils.emit(viewModel.eventsRelay, SetAssetEvent(assetId))
            }

            8 -> {
                // value is ignored; any item fires the request screen's close command.
                BasePresenter.trigger((owner as WcRequestPm).closeCommand)
            }

            13 -> {
                val presenter = owner as AmountSendPresenter
                val recipients = presenter.recipientsRelay.value.get()
                // Wallets are observed again only when the current recipients are null or empty.
                if (recipients.isNullOrEmpty()) {
                    AmountSendPresenter.observeWallets(presenter)
                }
                // The network error flag is cleared every time, after any wallet reload has
                // started.
                ActionUtils.setValue(presenter.networkErrorRelay, false)
            }

            17 -> {
                val feeState = value as LoadState<List<MarketEntity>>
                val presenter = owner as MarketPresenter
                // Forwards the load state unchanged to the presenter's result relay.
                presenter.resultRelay.accept(feeState)
            }

            else -> {
                val optional = value as Optional<*>
                val networkId = optional.value as String?
                if (networkId != null) {
                    val presenter = owner as JalvenoTxDetailsPm
                    ActionUtils.emit(presenter.eventsRelay, SetTextEvent(networkId))
                }
            }
        }
    }
}
