package app.dex

import app.exchange.jalveno.CreateFixedTransactionEntity
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * Swaps at an exchange provider (buy.repository.JalvenoExchangeRepository): a quote at a floating or
 * a fixed rate for an amount of one asset in another, and the order made from it (the exchange's
 * deposit address, where the refund goes, the expected amounts).
 */
interface SwapRepository {

    fun getFloatPrice(fromAsset: String, toAsset: String, amountFrom: BigDecimal): Single<*>

    fun getFixedPrice(fromAsset: String, toAsset: String, amountFrom: BigDecimal): Single<*>

    fun createFloatTransaction(
        fromAsset: String?,
        toAsset: String?,
        amountFrom: String?,
        address: String,
        refundAddress: String,
    ): Single<*>

    fun getFixedTransaction(
        id: String,
        fromAsset: String?,
        toAsset: String?,
        amountFrom: String?,
        amountTo: String?,
        address: String,
        refundAddress: String,
    ): Single<*>

    /** The fixed-rate order [getFixedTransaction] makes, as its entity (app.eltetro.OrderSubmitMapper). */
    @Suppress("UNCHECKED_CAST")
    fun createOrder(
        id: String,
        fromAsset: String?,
        toAsset: String?,
        amountFrom: String?,
        amountTo: String?,
        address: String,
        refundAddress: String,
    ): Single<CreateFixedTransactionEntity> =
        getFixedTransaction(id, fromAsset, toAsset, amountFrom, amountTo, address, refundAddress) as Single<CreateFixedTransactionEntity>
}
