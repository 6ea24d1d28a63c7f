/*
 * Acts as an Rx consumer, a one-argument function and a five-argument function at once. Each
 * behavior is chosen by the integer tag, and the target is cast to whatever class that tag needs.
 * Tagged accept branches push values into view-model relays, navigation or presenters, while
 * tagged apply branches build Rx chains or entities. The five-argument apply turns Cardano
 * transaction lists into display entries, and the Long constructor stores eight bytes under tag
 * 14, which toString renders. All casts are unchecked, so a target or argument of the wrong class
 * for its tag throws ClassCastException.
 */
package app.cylevan

import android.util.Log
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionViewModel
import app.alerts2.DefaultAnalyticEvent
import app.alerts3.AlertEditViewModel
import app.asset2.MultiStepFunction
import app.asset3.AssetBalance
import db.AssetInfo
import db.AssetPrice
import app.assets.rx.ImportPresenter
import app.bundle.subscribeOnIoSingle
import app.buy.providers.OrderFormViewModel
import app.cardano.CardanoWalletClient
import app.sybevia.TxEstimateResponse
import app.codec.HexCodec
import app.dialogs.DraggableDialogEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.domain.interactors.ResultTask
import app.domain.interactors.StatusProvider
import app.exchange.jalveno.ApproveEntity
import app.exchange2.ConverterHost
import app.exchangedetails.presentation.AlertController2
import app.fee.TransferDispatcher
import app.fiat.FiatCurrency
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as FlowFromCallable
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle as FlowWithFallback
import app.functions.FiveArgFunction
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueFunction
import app.main.rx.PinController
import app.mainscreen.MainPresenter
import app.misc.Amounts
import app.model.AdaTransaction
import config.ConfigurationScreen as WalletOrigin
import app.send2.PaymentHashSetter
import app.send2.SendDependencies
import app.state.ConfigMapper
import app.state.ConfigState
import common.Optional as OptionalValue
import app.storage3.PreferenceStore
import app.transfer.TxReceipt
import app.ada.AdaTransaction as AdaTransactionEntry
import app.ada.FixedFeeOption as TransactionEntry
import app.txtype.TransactionType
import app.ui.txdetails.TxDetailsPresenter
import app.wallet.credentials.WalletRepository
import app.wallet.litecoin.LitecoinActionHandler
import app.wallet10.Wallet
import history.ConfigurationScreenFactory
import java.math.BigDecimal
import swap.SwapViewModel as AlertsController
import swap.RatioStore

/**
 * Runs one of several actions on [target], chosen by [tag].
 */
class WalletActionHandler(
    val target: Any,
    val tag: Int
) : ValueConsumer<Any>, FiveArgFunction<Any, Any, Any, Any, Any, Any>, ValueFunction<Any, Any> {

    // Stores the value as little-endian bytes.
    constructor(value: Long) : this(
        byteArrayOf(
            value.toByte(),
            (value shr 8).toByte(),
            (value shr 16).toByte(),
            (value shr 24).toByte(),
            (value shr 32).toByte(),
            (value shr 40).toByte(),
            (value shr 48).toByte(),
            (value shr 56).toByte()
        ),
        14
    )

    /**
     * Tag 14 holds the byte array built by the Long constructor, lowest byte first. For example,
     * 258 gives bytes 0x02, 0x01 and six zeros, and HexCodec encodes them in that order.
     */
    override fun toString(): String =
        when (tag) {
            14 -> {
                val bytes = target as ByteArray
                HexCodec.encode(bytes)
            }
            else -> super.toString()
        }

    /**
     * Drops every transaction whose hash appears in txHashes, keeping the input order. It then
     * builds one AdaTransactionEntry per remaining transaction, with fiat amounts for value and
     * fee.
     */
    override fun apply(
        transactionList: Any,
        txHashes: Any,
        priceList: Any,
        usdRate: Any,
        info: Any
    ): Any {
        val transactions = transactionList as List<AdaTransaction>
        val hashes = txHashes as List<String>
        val prices = priceList as List<AssetPrice>
        val rate = usdRate as FiatCurrency
        val opt = info as OptionalValue<AssetInfo>
        val tmp = mutableListOf<AdaTransaction>()
        // Membership uses a linear scan of the hash list. Duplicate transactions in
        // transactionList are kept if their hash is not listed.
        for (tx in transactions) {
            if (!(tx.transactionHash in hashes)) {
                tmp.add(tx)
            }
        }
        val out = tmp.map { tx ->
            val mapper = (target as CardanoWalletClient).walletMappers
            // Only the first price is used; an empty price list makes the factor zero.
            val latest = prices.firstOrNull()
            // The asset is checked inside the map. An empty Optional therefore throws only when at
            // least one transaction survives the filter; otherwise an empty list is returned.
            val info = opt.value ?: throw IllegalArgumentException("failed to parse transaction. Asset not found")
            // The factor is the fiat rate times the latest asset price, so a rate of 2 and a price
            // of 0.5 give 1.
            val factor = rate.rate.multiply(latest?.price ?: BigDecimal.ZERO)
            // Value and fee are converted with the same base, the same 6 and the same factor, so
            // both fiat figures share one scale.
            val amount = Amounts.convert(
                BigDecimal.TEN,
                6,
                BigDecimal(tx.value),
                factor
            )
            val fee = Amounts.convert(
                BigDecimal.TEN,
                6,
                BigDecimal(tx.fee),
                factor
            )
            val currency = rate.code
            val symbol = rate.symbol
            val kind = TransactionEntry.Era.fromId(tx.addressType)
            val direction = TransactionType.fromCode(tx.index)
            // Missing logos become empty strings instead of null.
            val policy = info.lightLogo ?: ""
            val description = info.darkLogo ?: ""
            val stake = tx.stakePoolId
            val wallet = tx.walletId
            val hash = tx.transactionHash
            val rawValue = tx.value
            val timestamp = tx.timestamp
            val from = tx.addressFrom
            val to = tx.addressTo
            val rawFee = tx.fee
            val confirm = tx.confirmations
            val asset = info.name
            val id = info.id
            // The ticker is always the literal "ADA", while the asset name and id come from the
            // asset info.
            AdaTransactionEntry(hash, rawValue, "ADA", currency, amount, timestamp, from, to, kind, rawFee, fee, confirm, direction, symbol, stake, wallet, policy, description, asset, id)
        }
        return out
    }

    /**
     * Dispatches on tag. Only tags 0, 6 and 11 and the fallback branch read value; the other
     * branches ignore it. Every tag not listed, including 1, 3, 4, 7, 13 and 14, falls to the last
     * branch. That branch shows TransactionViewModel or ExchangeTransactionViewModel values on a
     * TxDetailsPresenter and does nothing for any other value.
     */
    override fun accept(value: Any) {
        when (tag) {
            // A false value does nothing.
            0 -> {
                val done = value as Boolean
                if (done) {
                    ((target as SendViewModel).navigation).accept(DraggableDialogEvent)
                }
            }
            2 -> {
                // The handler's owner must be a PriceAlertAnalyticsTracker, or the cast throws
                // before the event is tracked.
                val exchanger = (target as ConverterHost).exchangeHandler
                val event = DefaultAnalyticEvent("exchange_dex_click_confirm")
                (exchanger.owner as PriceAlertAnalyticsTracker).analytics.trackEvent(event)
            }
            5 -> {
                (target as PinController).dismiss()
            }
            6 -> {
                // The list is forwarded unchanged, so an empty list is still pushed to the
                // selection relay.
                val results = value as List<*>
                Log.d("AddWalletsPm", "observeDisableWalletAction.subscribe")
                (target as ImportPresenter).selectionRelay.accept(results)
            }
            8 -> {
                ((target as AlertEditViewModel).progress).accept(true)
            }
            9 -> {
                ((target as MainPresenter).navigation).accept(ConfigurationScreenFactory(WalletOrigin.INTERNAL))
            }
            10 -> {
                val handler = target as RatioStore
                PreferenceStore.updateRelayOptionalError(handler, handler.context, null, true, 6)
            }
            11 -> {
                (target as AlertsController).walletSubject.accept(OptionalValue(value as Wallet))
            }
            12 -> {
                ((target as OrderFormViewModel).amountState).accept(true)
            }
            else -> if (value is TransactionViewModel) {
                (target as TxDetailsPresenter).showTransaction(value)
            } else if (value is ExchangeTransactionViewModel) {
                (target as TxDetailsPresenter).showExchange(value)
            }
        }
    }

    /**
     * Handles tags 3, 4, 7 and 13. Every other tag treats the payload as a TxReceipt and
     * broadcasts it through the target's dogeGateway.
     */
    override fun apply(payload: Any): Any =
        when (tag) {
            3 -> {
                val assets = payload as List<AssetBalance>
                val repo = target as WalletRepository
                // Deletes the balances for the given asset ids. The returned chain is then mapped
                // through LitecoinActionHandler with tag 4 and SolanaDataGateway with tag 5, which
                // holds the original asset list.
                repo.balanceGateway.deleteByIds(assets.map { it.assetId })
                    .map(
                        LitecoinActionHandler(repo, 4)
                    )
                    .map(SolanaDataGateway(assets, 5))
            }
            // The ConfigState is mapped with a TransferDispatcher built on the target under tag 2.
            4 -> ConfigMapper.map(
                payload as ConfigState<*>,
                TransferDispatcher(target as AlertController2<*, *>, 2)
            )
            7 -> {
                val est = payload as TxEstimateResponse
                // Gas price and gas estimate are converted to BigDecimal, while calldata and the
                // recipient pass through unchanged.
                ApproveEntity(
                    est.calldata,
                    BigDecimal(est.gasPrice),
                    est.to,
                    BigDecimal(est.estimateGas)
                )
            }
            13 -> {
                // A Number payload is truncated to Int, so 3.9 becomes 3.
                val id = (payload as Number).toInt()
                // Runs ResultTask for the id as a Completable. On completion it emits the value
                // supplied by StatusProvider for the same id as a Single, scheduled through
                // subscribeOnIoSingle.
                FlowWithFallback<Any>(
                    FlowFromCallable(ResultTask(target as MultiStepFunction, id)),
                    StatusProvider(id),
                    null
                ).subscribeOnIoSingle()
            }
            else -> {
                val receipt = payload as TxReceipt
                val deps = target as SendDependencies
                // The broadcast result is mapped by a PaymentHashSetter that holds the original
                // receipt.
                deps.dogeGateway.broadcast(receipt.rawTx).map(PaymentHashSetter(receipt))
            }
        }
}
