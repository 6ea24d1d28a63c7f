/*
 * Adapts one RxJava callback object to many unrelated jobs. Each instance holds a target and a
 * case index, and the index decides what runs. Single-value apply builds a send request, maps
 * config state to UI state, loads balances, or picks a wallet or a price. Accept pushes values
 * into relays, events or item lists. The two-value apply always turns a transactions response and
 * a wallet optional into transaction models. Every branch casts the target and the incoming value
 * to the types it expects, so the target must match the index, or the call fails with
 * ClassCastException.
 */
package app.wallet.litecoin

import actions.ExchangeViewModel
import app.alerts2.WalletAndAssets
import app.asset2.SyncProgressWallet
import app.asset4.Asset
import app.bundle.subscribeOnIoSingle
import app.exchange.ui.SendViewModel
import app.exchange2.ConverterHost
import app.exchange3.AmountInput
import app.exchange3.ExchangeOptionsState
import app.exchange4.AmountSendPresenter
import app.list.LoadingItemModel
import app.main.rx.PinController
import app.rx4.AssetDetailViewModel
import app.state2.SyncStateSetEntity
import app.state2.UiState
import app.transaction.mapping.TransactionMapper
import app.transaction4.SolanaWallet
import app.transfer.TxReceipt
import app.wallet.ripple.ReceiptLookupMapper as ReceiptFeeMapper
import app.wallet.state.WalletSyncState
import app.wallet10.Wallet
import app.wallet.credentials.WalletRepository
import app.wallet3.AssetBalanceRepository
import common.ConfigState
import common.Optional
import db.DbAsset
import events.EventItem
import holders.ActionUtils
import io.noone.androidwallet.ui.settings.about.AboutScreenViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import prices.PriceData
import selection.SelectedWalletHolder
import solana.data.SolanaDataGateway
import storage.AppStorage
import transactions.TransactionsResponse
import util.TaskUtils
import wallet.create.FeeSuggestionMapper

// Shared callback: caseIndex selects which mapping or consumer body runs.
class LitecoinActionHandler(
    private val target: Any?,
    private val caseIndex: Int,
) : Function<Any, Any>, Consumer<Any>, BiFunction<Any, Any, Any> {

    /**
     * Cases 3, 5 and 6, any index above 12 and any negative index all fall to the last branch,
     * which reads the value as a price list.
     */
    override fun apply(t1: Any): Any {
        when (caseIndex) {
            0 -> {
                val receipt = t1 as TxReceipt
                val context = target as LitecoinSendContext
                // rxSingle runs the gateway call only when the Single is subscribed, so the wallet
                // hash and sender address are read from the send state at that moment. The answer
                // is then mapped together with the receipt passed in.
                return rxSingle {
                    context.litecoinGateway.sendLitecoinRequest(
                        walletHash = context.sendRepository.getWalletHash(),
                        fromAddress = context.sendRepository.getFromAddress(),
                        toAddress = receipt.recipientAddress,
                        amount = receipt.amountValue
                    )
                }.map(ReceiptFeeMapper(receipt))
            }
            1 -> {
                val state = t1 as SyncStateSetEntity
                // EmptyResult becomes an Error carrying its error, or a new bare Throwable when
                // that error is null. SwapReady becomes Idle, and Loading and every other state
                // become Loading.
                when (val configState = state.fetchConfigState) {
                    is ConfigState.EmptyResult -> {
                        return UiState.Error(configState.error ?: Throwable())
                    }
                    is ConfigState.Loading -> {
                        return UiState.Loading
                    }
                    is ConfigState.SwapReady -> {
                        return UiState.Idle
                    }
                    else -> {
                        return UiState.Loading
                    }
                }
            }
            2 -> {
                val walletDetails = t1 as Wallet
                val walletSyncState = target as WalletSyncState
                return SyncProgressWallet(
                    syncState = walletSyncState,
                    walletDetails = walletDetails
                )
            }
            4 -> {
                val assets = t1 as List<DbAsset>
                val cacheStore = (target as WalletRepository).cacheStore
                // Each database asset is converted on its own and list order is kept; an empty
                // list gives an empty list.
                return assets.map { AppStorage.toAsset(it) }
            }
            7 -> {
                // The string is only checked by the cast, which throws ClassCastException for any
                // other type. The result is always the held list wrapped in a Single.
                t1 as String
                return Single.just(target as List<*>)
            }
            8 -> {
                val addedWallets = t1 as List<Wallet>
                // first throws NoSuchElementException when no added wallet has the held asset's
                // identifier.
                return addedWallets.first { it.assetId == (target as Asset).identifier }
            }
            9 -> {
                val collectorModel = t1 as ExchangeOptionsState
                // Only a form with a source wallet, a target asset and the enabled flag loads a
                // value; the two present checks come before the !! reads below.
                if (collectorModel.fromWallet.present && collectorModel.toAsset.present && collectorModel.enabled) {
                    val viewModel = target as SendViewModel
                    val repository = viewModel.interactor
                    val wallet = collectorModel.fromWallet.value!!
                    val toAssetEntity = collectorModel.toAsset.value!!
                    val selectedOption = collectorModel.selectedOption
                    val toAsset = toAssetEntity.asset
                    val assetId = wallet.assetId
                    // "0" is emitted first, before the balance request answers. The loaded value
                    // follows after passing through the fee mapper and case 12 of
                    // MultiplexHandler. Any error ends the stream with "0" instead of an error
                    // signal.
                    return Observable.concat(
                        Observable.just("0"),
                        subscribeOnIoSingle(
                            repository.network.loadBalance(assetId, toAsset.identifier, "0")
                        )
                            .map(FeeSuggestionMapper(1, repository, selectedOption, wallet))
                            .map(MultiplexHandler(viewModel, 12))
                            .toObservable()
                    ).onErrorReturnItem("0")
                } else {
                    // An incomplete or disabled form emits a single "0" and completes.
                    return Observable.just("0")
                }
            }
            10 -> {
                val refreshType = t1 as String
                return ExchangeViewModel.refreshBalance(
                    (target as ExchangeViewModel),
                    refreshType
                )
            }
            11 -> {
                val asset = t1 as Asset
                return AssetBalanceRepository.fetchBalance(
                    target as AssetBalanceRepository,
                    asset,
                    0,
                    6
                )
            }
            12 -> {
                val balanceModel = t1 as Wallet
                val converter = (target as AmountSendPresenter).amountConverter
                return converter.walletsRepository.fetchWallet(balanceModel)
            }
            else -> {
                val prices = t1 as List<PriceData>
                // Returns the first price whose assetId equals the held string. When nothing
                // matches, or the list is empty, the Optional holds null.
                return Optional(prices.firstOrNull { it.assetId == target as String })
            }
        }
    }

    override fun apply(
        t1: Any,
        t2: Any,
    ): Any {
        val response = t1 as TransactionsResponse
        // The second value must be an Optional holding a SolanaWallet. An empty Optional throws
        // NullPointerException at the !!, and another type throws ClassCastException.
        val walletOpt = t2 as Optional<*>
        val transactionMapper = (target as SolanaDataGateway).solanaTransactionsMapper
        return TransactionMapper.toTransactionModels(
            response,
            walletOpt.value!! as SolanaWallet
        )
    }

    /**
     * Index 11 is handled before the when. Any index not matched there, including 0 to 2, reads
     * the value as WalletAndAssets.
     */
    override fun accept(t1: Any) {
        // Kind 11 on the swap form's model (its amountEvent): the amount typed becomes the model's amount input.
        if (caseIndex == 11) return (target as SendViewModel).amountInputRelay.accept(AmountInput.Regular(t1 as String))
        when (caseIndex) {
            3  -> {
                val list = t1 as List<*>
                ActionUtils.emit((target as ConverterHost).items, list)
            }
            6  -> {
                t1 as Unit
                ActionUtils.send((target as PinController).event, Unit)
            }
            13 -> {
                t1 as EventItem
                val assetDetailViewModel = target as AssetDetailViewModel
                // Both tasks are cancelled before the reset flag is sent, so neither is still
                // running when the reset is signalled.
                TaskUtils.cancel(assetDetailViewModel.currentTask)
                TaskUtils.cancel(assetDetailViewModel.pendingTask)
                ActionUtils.send(assetDetailViewModel.resetState, true)
            }
            15 -> {
                val list = t1 as List<*>
                @Suppress("UNCHECKED_CAST")
                (target as AboutScreenViewModel).items.postValue(list as List<LoadingItemModel>)
            }
            else -> {
                val walletAndAssets = t1 as WalletAndAssets
                val selectedWalletId = (target as SelectedWalletHolder).selectedWalletId
                val wallet = walletAndAssets.wallet
                // A missing wallet still emits, as an Optional holding null, so listeners get a
                // value instead of no emission.
                val walletIdOpt = if (wallet != null) {
                    Optional(wallet.assetId)
                } else {
                    Optional(null)
                }
                ActionUtils.emit(selectedWalletId, walletIdOpt)
            }
        }
    }
}
