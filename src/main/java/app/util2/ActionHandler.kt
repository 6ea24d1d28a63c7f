/*
 * Turns one integer, kind, into a choice of behaviour, so a single class can be passed to RxJava
 * wherever a Function, a Consumer or a window insets listener is needed. Each branch casts target,
 * and often the input t, to the types that branch expects; a wrong pairing of kind and target
 * throws ClassCastException when the branch runs. apply mostly builds Singles or observables from
 * repositories, gateways and presenters, and a few branches return plain values. accept only
 * performs side effects. The insets listener ignores kind and always treats target as a snackbar
 * bar.
 */
package app.util2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.R
import app.alerts.AlertSelectorViewModel
import app.wallet.balance.GetAllWalletsUseCase
import app.bch.BchWallet
import wallet.bitcoin2.BtcWallet
import app.buy.providers.ProviderSelectViewModel
import app.cardano.CardanoWalletClient
import app.cardano.DispatchingFunction
import cardano.MnemonicSelector as FirstWalletIdMapper
import app.dialogs.MarketListItem
import wallet.doge.ChainOptions as DogeWallet
import app.events.post
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.exchange.ui.SendViewModel
import app.exchange4.AmountSendPresenter
import app.alerts2.Fee
import app.bitcoin.LtcWallet
import app.markets.MarketItemClickHandler
import app.rx.disposeSafely
import relays.observeRelay
import app.send.presenter.SendPresenter
import app.elneren.confirm.WpConfirmViewModel as FetchConfigUseCase
import app.rx3.SendState as SendFormState
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import app.swap2.SwapViewModel
import app.transaction3.EvmResult
import app.transfer.TxReceipt
import app.ui.txdetails.JalvenoTxDetailsPm
import app.wallet.BalanceFlow
import app.send.presenter.ItemIdMapper
import app.wallet.ObservableWrapper
import app.wallet.Optional
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.wallet.SetTextEvent
import app.wallet10.Wallet
import app.wallet.sync.FetchTransactionUseCase
import app.wallet.sync.fetchTransactionFifth
import app.wallet.sync.fetchTransactionFirst
import app.wallet.sync.fetchTransactionFourth
import app.wallet.sync.fetchTransactionSecond
import app.wallet.sync.fetchTransactionThird
import app.wallet10.ThemeMode
import app.wallet11.XdcWallet
import com.google.android.material.snackbar.BaseTransientBottomBar
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

/**
 * Shared Rx function, consumer and window insets listener; [kind] selects which behaviour
 * is applied to [target].
 */
class ActionHandler(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>,
    Consumer<Any>,
    OnApplyWindowInsetsListener {
    /**
     * Every kind not listed here, such as 1, 4 or 13, falls to the final else branch, which
     * expects a JalvenoTxDetailsPm target. Several branches ignore t entirely.
     */
    override fun apply(t: Any): Any =
        when (kind) {
            0 -> {
                val receipt = t as TxReceipt
                val deps = target as SolanaSendDeps2
                // rxSingle gives a cold Single, so the send coroutine starts only when something
                // subscribes. The signature string it returns is written into this same receipt
                // object by ReceiptIdMapper, which then wraps the receipt in EvmSuccess.
                rxSingle {
                    sendSolanaCoroutine(
                        deps = deps,
                        receipt = receipt,
                    )
                }.map(ReceiptIdMapper(receipt))
            }
            // Ignores t and returns whatever loadState produces.
            7 -> {
                val target1 = target as SendViewModel
                target1.interactor.loadState()
            }
            9 -> {
                val fee = t as Fee
                val selectedWallet = (target as FetchConfigUseCase).sendStore.selectedWallet
                // Each value from the selected-wallet relay is mapped through a function that
                // holds the incoming fee.
                observeRelay(selectedWallet, selectedWallet).map(DispatchingFunction(fee, 13))
            }

            5 -> {
                // The Optional must hold a wallet; an empty one throws NullPointerException here.
                val wallet = (t as Optional<Wallet>).value!!
                val target1 = target as FetchTransactionUseCase
                // The first matching branch wins, so a wallet that matches two types is handled by
                // the earlier one. Bitcoin and Doge go straight to their gateway's Rx call, while
                // the other types wrap suspend helpers in rxSingle. Any other wallet type throws
                // IllegalStateException.
                when (wallet) {
                    is BtcWallet ->
                        target1.bitcoinGateway
                            .fetchTransactions(
                                id = target1.walletAddresses,
                                wallet = wallet,
                            )
                    is EvmWallet ->
                        rxSingle {
                            fetchTransactionFirst(
                                useCase = target1,
                                wallet = wallet,
                            )
                        }
                    is EvmErc20Token ->
                        rxSingle {
                            fetchTransactionSecond(
                                useCase = target1,
                                token = wallet,
                            )
                        }
                    is LtcWallet ->
                        rxSingle {
                            fetchTransactionThird(
                                useCase = target1,
                                wallet = wallet,
                            )
                        }
                    is BchWallet ->
                        rxSingle {
                            fetchTransactionFourth(
                                useCase = target1,
                                wallet = wallet,
                            )
                        }
                    is DogeWallet ->
                        target1.dogeGateway
                            .fetchTransactions(
                                id = target1.walletAddresses,
                                token = wallet,
                            )
                    is XdcWallet ->
                        rxSingle {
                            fetchTransactionFifth(
                                useCase = target1,
                                wallet = wallet,
                            )
                        }
                    else -> throw IllegalStateException()
                }
            }
            8 -> {
                val target1 = target as SendPresenter
                val syncRepository = target1.syncRepository
                // Single.zip waits for one value from each of the five sources and then combines
                // them. If any source fails, the zipped Single fails with that error and the
                // combiner never runs.
                Single.zip(
                    BalanceFlow(target1.sendConfigUseCase.execute()),
                    BalanceFlow(target1.balanceGateway.observeBalances()).map(ItemIdMapper),
                    ObservableWrapper(observeRelay(target1.idsState, target1.idsState)),
                    ObservableWrapper(syncRepository.observe()),
                    ObservableWrapper(observeRelay(syncRepository.itemsState, syncRepository.itemsState)),
                    DispatchingFunction(target1, 11),
                )
            }
            10 -> {
                val selectedWallet = (target as AmountSendPresenter).sendStore.selectedWallet
                // Ignores t and returns the selected-wallet relay unchanged.
                observeRelay(selectedWallet, selectedWallet)
            }
            2 -> {
                val target1 = target as AlertSelectorViewModel
                ObservableWrapper(target1.scope.observable)
            }
            3 -> {
                // An asset already present is reused through Single.just and no server call is
                // made. Only an empty Optional triggers a wallet fetch, which picks a wallet with
                // FirstWalletIdMapper and maps the result onward.
                val asset = (t as Optional<*>).value
                if (asset == null) {
                    val target1 = target as CardanoWalletClient
                    BalanceFlow(target1.serverApi.getWallets())
                        .map(FirstWalletIdMapper)
                        .map(DispatchingFunction(target1, 0))
                } else {
                    Single.just(asset)
                }
            }
            6 -> {
                val query = target as String
                // A copy of t is changed, so the caller's list is left untouched.
                val ids = (t as List<String>).toMutableList()
                // Toggles query in the list, ignoring case. Given ["btc","ETH"], the query "eth"
                // removes "ETH" and leaves ["btc"], while "sol" matches nothing and gives
                // ["btc","ETH","sol"]. Every case-insensitive match is removed, not just the
                // first.
                if (!ids.removeIf { coinId: String -> coinId.equals(query, ignoreCase = true) }) ids.add(query)
                ids
            }
            // Returns target itself, whatever t is.
            12 -> target as EvmResult<*>
            // The Optional's value must be non-null, or NullPointerException is thrown.
            11 -> Pair((t as Optional<*>).value!!, target as SendFormState)
            else -> {
                val target1 = target as JalvenoTxDetailsPm
                // t is ignored; the exchange lookup uses the provider and source asset ids from
                // the transaction's exchange info.
                val exchangeInfo = target1.transaction.exchangeInfo
                target1.settings2
                    .fetchExchange(
                        providerId = exchangeInfo.exchangeId,
                        fromId = exchangeInfo.assetIdFrom,
                    )
            }
        }

    /**
     * Copies the bottom, left and right system window insets into the bar's extra margins and then
     * re-applies its margins; the top inset is not used. The insets are returned unchanged, so
     * they are not consumed.
     */
    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val target1 = target as BaseTransientBottomBar<*>
        target1.extraBottomMarginWindowInset = windowInsets.systemWindowInsetBottom
        target1.extraLeftMarginWindowInset = windowInsets.systemWindowInsetLeft
        target1.extraRightMarginWindowInset = windowInsets.systemWindowInsetRight
        target1.updateMargins()
        return windowInsets
    }

    /**
     * Kinds 4, 14 and 15 have their own branches; every other kind expects a
     * MarketItemClickHandler target and a MarketListItem input, and passes on the item's id.
     */
    override fun accept(t: Any) {
        when (kind) {
            4 -> {
                val target1 = target as SwapViewModel
                // Both subscriptions are disposed before the "checking" text event is posted; t is
                // ignored.
                target1.firstDisposable.disposeSafely()
                target1.secondDisposable.disposeSafely()
                target1.eventBus
                    .post(
                        SetTextEvent(
                            target1.context.getString(R.string.checking),
                        ),
                    )
            }
            // Pushes the chosen theme mode into the settings relay.
            15 -> (target as BaseSettingsViewModel).themeMode.accept(t as ThemeMode)
            14 -> {
                val target1 = target as ProviderSelectViewModel
                val (selectedProvider, autoCurrency) = t as Pair<PaymentMethodSelectorDataModel, Boolean>
                // When autoCurrency is true, the state is set to an empty Optional and the
                // selected provider is dropped.
                target1.repository.stateSubject.accept(
                    if (autoCurrency) Optional(null) else Optional(selectedProvider),
                )
            }
            else -> (target as MarketItemClickHandler).invoke((t as MarketListItem).id)
        }
    }
}
