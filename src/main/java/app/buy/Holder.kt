/*
 * Wraps one object in value, and the integer kind picks which of several unrelated jobs the shared
 * interface methods do: sorting assets, mapping wallet rows to transactions, forwarding wallet
 * lists or navigation events, converting buy-order responses and building reactive streams. Kind
 * 13 instead holds five 52-bit limbs in a LongArray, and add, multiply and reduce do modular
 * arithmetic on them against FieldConstants.modulus. Each method casts value to the type it
 * expects, so calling a method on a holder of the wrong kind throws ClassCastException. Holders
 * built from a kind alone hold a HashMap that put fills.
 */
package app.buy

import ui.send.confirm.ConfirmDeleteAccountPm
import app.account.DeleteResultMapper
import app.alerts2.DefaultAnalyticEvent
import app.analytics.AnalyticsParams
import app.assets.AssetsViewModel
import app.base.BasePresenter
import app.base.WalletPair
import app.buy.model.ScriptType
import app.checks.Preconditions
import app.combine.Combiners
import app.common.AssetHolder
import app.countries.BuyOrderDetails
import wallet.currency.WalletCurrencyPresenter
import app.doge.entity.DbDogeWalletEntity
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.entry.EntrySource
import app.events.EventDispatch
import actions.ExchangeViewModel
import app.exchange.model.OrderListResponse
import app.fiat.FiatCurrency
import app.field.FieldConstants
import app.flows.ObservableFlow
import app.functions.PairFunction
import app.functions.QuadFunction
import app.functions.SingleConsumer
import app.functions.SingleFunction
import app.io.FieldOps
import app.navigation.OpenScreenEvent
import app.relays.RelayStreams
import screen.ScreenPresenter
import app.settings.ToggleState
import app.sorting.SortOrderMapper
import app.streams.SourceStream
import app.ralsatec.WalletSyncViewModel
import app.wallet.mapper.TransactionMapper
import db.AssetInfo
import db.AssetPrice
import app.wallet.model.SortOrder
import app.wallet10.Wallet
import app.words.WordFilter
import com.google.firebase.messaging.s_2
import io.reactivex.rxjava3.core.Flowable as h_2
import java.util.Locale

class Holder : PairFunction, SingleFunction, SingleConsumer, QuadFunction {

    /**
     * Mutable selector read by toString, accept and applyOne at call time, so changing it after
     * construction changes which branch runs.
     */
    @JvmField
    var kind: Int

    /**
     * Its runtime type must match what the selected branch casts it to; nothing checks this at
     * construction.
     */
    @JvmField
    val value: Any

    /** [value] under the name the datatransport store's provider reads the application context module's App by (app.wallet.AmountPolicy.get). */
    val target: Any get() = value

    /**
     * The caller is responsible for pairing kind with a value of the matching type.
     */
    constructor(value: Any, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 2 is the only kind buildTrackBuyEvent can use, because it casts value to this tracker.
     */
    constructor(analytics: PriceAlertAnalyticsTracker) {
        this.kind = 2
        this.value = analytics
    }

    /**
     * Limbs go least significant first, and each should fit in 52 bits because add and reduce mask
     * every limb to that width.
     */
    constructor(x0: Long, x1: Long, x2: Long, x3: Long, x4: Long) {
        this.kind = 13
        this.value = LongArray(5)
        val q = value as LongArray
        q[0] = x0
        q[1] = x1
        q[2] = x2
        q[3] = x3
        q[4] = x4
    }

    /**
     * Kind 13 gets zeroed limbs and every other kind gets an empty map, so kinds whose branches
     * expect another value type must use the two-argument constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.value = when (kind) {
            13 -> LongArray(5)
            else -> HashMap<String, Any?>()
        }
    }

    /**
     * The SortOrder is translated to the sorter's own sort type before the list is handed over,
     * and the sorter's result is returned unchanged.
     */
    override fun apply(first: Any, second: Any): Any? {
        val assets = first as List<*>
        val order = second as SortOrder
        return (value as AssetsViewModel).sorter.sort(assets, SortOrderMapper.toSortType(order))
    }

    /**
     * Only kind 0 prints its map contents; other kinds fall back to the identity-based default
     * even when they also hold a map.
     */
    override fun toString(): String = when (kind) {
        0 -> (value as HashMap<*, *>).toString()
        else -> super.toString()
    }

    /**
     * The carry into each limb is the bits of the previous full sum above bit 52. For example,
     * av[0] = 0xF_FFFF_FFFF_FFFF plus bv[0] = 1 gives t = 2^52, so q[0] becomes 0 and limb 1
     * receives 1. This holder may be a or b, because each limb is read before it is written.
     */
    fun add(a: Holder, b: Holder) {
        val q = value as LongArray
        val av = a.value as LongArray
        val bv = b.value as LongArray
        var c = 0L
        var i = 0
        while (i < 5) {
            val t = av[i] + bv[i] + (c ushr 52)
            q[i] = t and 0x000F_FFFF_FFFF_FFFFL
            c = t
            i++
        }
        reduce(this)
    }

    /**
     * The raw product is first reduced by FieldOps into a temporary kind-13 holder, and then
     * reduced once more into this holder.
     */
    fun multiply(a: Holder, b: Holder) {
        val t = FieldOps.multiply(a.value as LongArray, b.value as LongArray)
        val r = LongArray(5)
        FieldOps.reduce(t, r)
        val q = Holder(r, 13)
        reduce(q)
    }

    /**
     * Reads from a and writes into this holder; a may be this, since each limb is read before its
     * slot is overwritten. It performs a single conditional subtraction, so the result ends up
     * below the modulus only when the input is below twice the modulus.
     */
    fun reduce(a: Holder) {
        val modulus = FieldConstants.modulus.value as LongArray
        val n = a.value as LongArray
        val q = value as LongArray
        val m = 0x000F_FFFF_FFFF_FFFFL

        // subtract the modulus limb by limb, the borrow travels in the sign bit
        var t = 0L
        for (i in 0 until 5) {
            // t ushr 63 is 1 exactly when the previous limb's difference went negative, which
            // feeds the borrow into this limb.
            t = n[i] - (modulus[i] + (t ushr 63))
            q[i] = m and t
        }

        // all ones when the subtraction went below zero, otherwise zero
        val d = ((t ushr 63) xor 1L) - 1L

        // add the modulus back if needed
        var c = 0L
        // The same instructions run whether d is all ones or zero. If n equals the modulus, every
        // difference is zero, d is 0 and the result is 0. If n is one less than the modulus, the
        // final t is negative, d is -1 and adding the modulus back restores n.
        for (i in 0 until 5) {
            c = (c ushr 52) + (q[i] + (modulus[i] and d))
            q[i] = c and m
        }
    }

    /**
     * Keys are lowercased with Locale.ROOT so that casing does not depend on the device locale,
     * and ids that differ only in case overwrite one another.
     */
    fun put(entry: Any?, id: String) {
        Preconditions.verifyNotNullName(id, "ID")
        (value as HashMap<String, Any?>)[id.lowercase(Locale.ROOT)] = entry
    }

    /**
     * Produces one transaction per wallet row in the same order, and an empty input list gives an
     * empty result.
     */
    override fun combine(first: Any, second: Any, third: Any, fourth: Any): Any? {
        val req = first as List<DbDogeWalletEntity>
        val prices = second as List<AssetPrice>
        val selectedCurrency = third as FiatCurrency
        val assetHolder = fourth as AssetHolder<*>

        // Every row is priced with the first price in the list, or with null when the list is
        // empty.
        return req.map { dbDogeWalletEntity ->
            TransactionMapper.toTransaction(
                dbDogeWalletEntity,
                selectedCurrency,
                prices.firstOrNull(),
                assetHolder.value as AssetInfo?
            )
        }
    }

    /**
     * Kind 8 ignores input and emits an internal open-screen event; every other kind expects a
     * list.
     */
    override fun accept(input: Any) {
        when (kind) {
            8 -> {
                val shared = value as BasePresenter
                EventDispatch.emit(shared.navigation, OpenScreenEvent(EntrySource.INTERNAL))
            }
            else -> {
                // The consumer receives the list before the relay emits it.
                val db = input as List<*>
                val shared = value as WalletCurrencyPresenter
                shared.walletsConsumer.accept(db)
                EventDispatch.emitList(shared.walletsRelay, db)
            }
        }
    }

    /**
     * Kinds 3, 4, 6, 7, 11, 12 and 14 have their own branches; any other kind wraps value in a
     * Flowable that emits it once.
     */
    override fun applyOne(input: Any): Any? = when (kind) {
        3 -> {
            val wsResp = input as OrderListResponse
            val orders = ArrayList<BuyOrderDetails>()
            // Rows that are incomplete or lack any required field are skipped without error, and
            // the remaining rows keep their original order.
            for (requestState in wsResp.rows) {
                if (!requestState.isComplete) continue
                val from = requestState.from ?: continue
                val currencyId = from.family ?: continue
                val totalPrice = from.amount ?: continue
                val totalPriceInUsd = from.amountUsd ?: continue
                val to = requestState.to ?: continue
                val targetCurrencyId = to.asset ?: continue
                val targetName = to.shortName ?: continue
                val targetPriceInUsd = to.amountUsd ?: continue
                val amountUsd = requestState.amountUsd ?: continue
                val amount = requestState.amount ?: continue
                val createdAt = requestState.createdAt ?: continue
                val orderId = requestState.orderId ?: continue
                val status = requestState.status ?: continue
                // Only the redirect URL is optional; it becomes an empty string when the metadata
                // or its URL is null.
                val redirectUrl = requestState.metaData?.redirectUrl ?: ""

                val source = BuyOrderDetails.From(
                    currencyId,
                    totalPrice,
                    totalPriceInUsd,
                    from.fiatPurchaseIcon,
                    from.fiatPurchaseSymbol
                )
                val target = BuyOrderDetails.To(
                    targetCurrencyId,
                    targetName,
                    targetPriceInUsd,
                    to.amount
                )
                orders.add(
                    BuyOrderDetails(
                        source,
                        target,
                        amountUsd,
                        amount,
                        ScriptType.fromValue(createdAt),
                        orderId,
                        status,
                        redirectUrl
                    )
                )
            }
            orders
        }
        // A missing key, or a key mapped to null, yields an all-false ToggleState, while a stored
        // value of another type throws ClassCastException.
        4 -> {
            (input as Map<*, *>)[value as String] as ToggleState? ?: ToggleState(false, false, false)
        }
        6 -> {
            val hintWord = input as String
            val words = (value as WalletSyncViewModel).dataSource.hintWords.observe()
            // Each emission of the observed hint words passes through a WordFilter built from the
            // typed word.
            SourceStream(words).map(WordFilter(hintWord, 6))
        }
        7 -> {
            val amount = input as String
            val data = value as ExchangeViewModel
            val inputs = data.inputs
            // The amount is pushed into the view model's amount input before the updated view
            // model is built and returned.
            inputs.amountInput.accept(AssetHolder(amount))
            ExchangeViewModel.withAmount(data, amount)
        }
        11 -> {
            val pm = value as ConfirmDeleteAccountPm
            val deletion = pm.accountRepository.deleteAccount(pm.accountId)
            val mapped = ObservableFlow(deletion).map(DeleteResultMapper.INSTANCE)
            val codeRelay = pm.codeRelay
            val latestCode = RelayStreams.latest(codeRelay, codeRelay)
            // The deletion results, mapped through DeleteResultMapper, are joined with the latest
            // value from codeRelay, and s_2(pm) combines the two.
            Combiners.combine(mapped, SourceStream(latestCode), s_2(pm))
        }
        12 -> {
            val holder = input as AssetHolder<*>
            val parentWallet = holder.value as Wallet?
            val mainWallet = value as Wallet
            // When the holder carries no parent wallet, the main wallet fills both positions of
            // the pair.
            val wallet = parentWallet ?: mainWallet
            WalletPair(mainWallet, wallet)
        }
        14 -> {
            (value as ScreenPresenter).userEvents()
        }
        else -> {
            h_2.just(value)
        }
    }

    /**
     * Sends a single buy_tx_created event whose parameters come from the asset, chain and the
     * given strings; the order id is reported under trans_id.
     */
    fun buildTrackBuyEvent(
        assetParamsAnalytics: AnalyticsParams,
        fiatCurrency: String,
        amountFrom: String,
        residenceCountry: String,
        orderId: String,
        provider: String,
    ) {
        val params =
            mapOf(
                "asset" to assetParamsAnalytics.asset,
                "chain" to assetParamsAnalytics.chain,
                "fiat_currency" to fiatCurrency,
                "amount_from" to amountFrom,
                "residence_country" to residenceCountry,
                "trans_id" to orderId,
                "provider" to provider
            )

        val event = DefaultAnalyticEvent("buy_tx_created", params)

        (value as PriceAlertAnalyticsTracker).analytics.trackEvent(event)
    }

}
