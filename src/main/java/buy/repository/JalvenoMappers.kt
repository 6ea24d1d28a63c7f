/*
 * Turns the exchange service's quote and order responses into the app's entities, field by field.
 * Asset names, timestamps, ids, addresses and URLs are copied as received; amount strings go
 * through parseDecimalOrZeroNullable; type and status strings are looked up in TransactionType and
 * TransactionStatus. Neither class holds state, so one instance can serve any number of calls.
 */
package buy.repository

import app.bundle.parseDecimalOrZeroNullable
import app.exchange.jalveno.CreateFixedTransactionEntity
import app.exchange.jalveno.CreateFloatTransactionEntity
import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.jalveno.TransactionStatus
import app.exchange.jalveno.TransactionType
import app.sybevia.CreateFixedTxResponse
import app.sybevia.CreateFloatTxResponse
import app.sybevia.JalvenoFixedPriceResponse
import app.sybevia.JalvenoFloatPriceResponse

/**
 * The exchange service's quotes as JalvenoExchangeRepository returns them: amounts are decimal
 * strings in the responses; one that cannot be read becomes zero, as the order mapping does.
 */
open class JalvenoPriceMapper {

    /**
     * Floating-rate quote: it has no id or result, but it carries visibleAmount, fee and rate. Six
     * of its fields are amounts and are parsed (networkFee, amountFrom, amountTo, visibleAmount,
     * fee, rate); the other four are copied unchanged.
     */
    internal fun toFloatPrice(response: JalvenoFloatPriceResponse) = JalvenoFloatPriceEntity(
        fromAsset = response.fromAsset,
        toAsset = response.toAsset,
        networkFee = parseDecimalOrZeroNullable(response.networkFee),
        amountFrom = parseDecimalOrZeroNullable(response.amountFrom),
        amountTo = parseDecimalOrZeroNullable(response.amountTo),
        createdAt = response.createdAt,
        expiredAt = response.expiredAt,
        visibleAmount = parseDecimalOrZeroNullable(response.visibleAmount),
        fee = parseDecimalOrZeroNullable(response.fee),
        rate = parseDecimalOrZeroNullable(response.rate),
    )

    /**
     * Fixed-rate quote: it has id and result in place of the floating quote's visibleAmount, fee
     * and rate. Four amounts are parsed (networkFee, amountFrom, amountTo, result); the id is
     * copied as received.
     */
    internal fun toFixedPrice(response: JalvenoFixedPriceResponse) = JalvenoFixedPriceEntity(
        fromAsset = response.fromAsset,
        toAsset = response.toAsset,
        networkFee = parseDecimalOrZeroNullable(response.networkFee),
        amountFrom = parseDecimalOrZeroNullable(response.amountFrom),
        amountTo = parseDecimalOrZeroNullable(response.amountTo),
        createdAt = response.createdAt,
        expiredAt = response.expiredAt,
        id = response.id,
        result = parseDecimalOrZeroNullable(response.result),
    )
}

/** The orders the exchange service creates (deposit address, status, expected amounts) as entities. */
open class CreateTxMapper {

    /**
     * Floating-rate order: type goes through TransactionType.parse, and status is read from
     * TransactionStatus.byIdentifier using the response's string. Only the two expected amounts
     * are parsed; the payin, payout and refund addresses and payinExtraId pass through as given.
     */
    fun toFloatTransaction(response: CreateFloatTxResponse) = CreateFloatTransactionEntity(
        id = response.id,
        fromAsset = response.fromAsset,
        toAsset = response.toAsset,
        createdAt = response.createdAt,
        trackUrl = response.trackUrl,
        type = TransactionType.parse(response.type),
        status = TransactionStatus.byIdentifier[response.status],
        payinAddress = response.payinAddress,
        amountExpectedFrom = parseDecimalOrZeroNullable(response.amountExpectedFrom),
        payoutAddress = response.payoutAddress,
        refundAddress = response.refundAddress,
        amountExpectedTo = parseDecimalOrZeroNullable(response.amountExpectedTo),
        payinExtraId = response.payinExtraId,
    )

    /**
     * Fixed-rate order: the same fields, mapped the same way as the floating order, plus payTill,
     * which is copied unchanged. Change both order mappings together so the two kinds read type,
     * status and amounts alike.
     */
    fun toFixedTransaction(response: CreateFixedTxResponse) = CreateFixedTransactionEntity(
        id = response.id,
        fromAsset = response.fromAsset,
        toAsset = response.toAsset,
        createdAt = response.createdAt,
        trackUrl = response.trackUrl,
        type = TransactionType.parse(response.type),
        status = TransactionStatus.byIdentifier[response.status],
        payinAddress = response.payinAddress,
        amountExpectedFrom = parseDecimalOrZeroNullable(response.amountExpectedFrom),
        payoutAddress = response.payoutAddress,
        refundAddress = response.refundAddress,
        amountExpectedTo = parseDecimalOrZeroNullable(response.amountExpectedTo),
        payinExtraId = response.payinExtraId,
        payTill = response.payTill,
    )
}
