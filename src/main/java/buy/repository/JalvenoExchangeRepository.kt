/*
 * Calls the Jalveno swap API for float and fixed price quotes and for creating float and fixed
 * transactions, mapping each response with a method reference on the matching injected mapper.
 * Fixed transactions need an id and amountTo beyond the float fields, and getFixedTransaction
 * creates one despite its name.
 */
package buy.repository

import app.bravivik.EmptyModelA
import app.bravivik.EmptyModelB
import app.mapping.OptionalModuleUtils
import api.ChangellyApi
import exchange.request.JalvenoCreateFixedTxRequest
import exchange.request.JalvenoCreateTxRequest
import exchange.request.JalvenoPriceRequest
import java.math.BigDecimal
import domain.SwapRepository
import operators.MappedSingle

class JalvenoExchangeRepository(
    val jalvenoApi: ChangellyApi,
    val priceEntityMapper: OptionalModuleUtils,
    val createFloatTxMapper: EmptyModelB,
    val createFixedTxMapper: EmptyModelA,
) : SwapRepository {
    override fun getFloatPrice(fromAsset: String, toAsset: String, amountFrom: BigDecimal): MappedSingle<*> {
        // toPlainString keeps exponent notation out of the request, so a BigDecimal of 1E-8 is
        // sent as "0.00000001".
        val request = JalvenoPriceRequest(fromAsset, toAsset, amountFrom.toPlainString())
        // The float quote is mapped with priceEntityMapper.
        return jalvenoApi.getFloatPrice(request).map(priceEntityMapper::toFloatPrice)
    }

    override fun getFixedPrice(fromAsset: String, toAsset: String, amountFrom: BigDecimal): MappedSingle<*> {
        val request = JalvenoPriceRequest(fromAsset, toAsset, amountFrom.toPlainString())
        // Fixed quotes share the float request shape but map to the fixed-price entity, which
        // keeps the quote's id.
        return jalvenoApi.getFixedPrice(request).map(priceEntityMapper::toFixedPrice)
    }

    override fun createFloatTransaction(
        fromAsset: String?,
        toAsset: String?,
        amountFrom: String?,
        address: String,
        refundAddress: String,
    ): MappedSingle<*> {
        // Null asset or amount values are passed to the request unchanged; only the two addresses
        // are non-null.
        return jalvenoApi
            .createTransaction(JalvenoCreateTxRequest(fromAsset, toAsset, amountFrom, address, refundAddress))
            .map(createFloatTxMapper::toFloatTransaction)
    }

    override fun getFixedTransaction(
        id: String,
        fromAsset: String?,
        toAsset: String?,
        amountFrom: String?,
        amountTo: String?,
        address: String,
        refundAddress: String,
    ): MappedSingle<*> {
        // The id is sent first, ahead of the same asset, amount and address fields as the float
        // request, plus amountTo.
        return jalvenoApi
            .createFixedTransaction(JalvenoCreateFixedTxRequest(id, fromAsset, toAsset, amountFrom, amountTo, address, refundAddress))
            .map(createFixedTxMapper::toFixedTransaction)
    }
}
