/*
 * Turns prepared order data into a createOrder call on the order repository's source. Only
 * SwapReady input reaches that call; any other state, EmptyResult included, yields SwapIdle at
 * once.
 */
package app.eltetro

import app.exchange3.ExchangeJalvenoFixedData
import app.exchange.jalveno.CreateFixedTransactionEntity
import common.ConfigState
import result.EvmResult
import app.rx.wrapAsSingleResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class OrderSubmitMapper constructor(
    private val presenter: DetailsPresenter
) : Function<ConfigState<ExchangeJalvenoFixedData>, Single<ConfigState<EvmResult<CreateFixedTransactionEntity>>>> {

    override fun apply(
        result: ConfigState<ExchangeJalvenoFixedData>
    ): Single<ConfigState<EvmResult<CreateFixedTransactionEntity>>> {

        return if (result is ConfigState.SwapReady) {
            val dataHolder = presenter.orderRepository
            val preCheckedData = result.data
            val jalvenoId = preCheckedData.jalvenoId
            val fromAsset = preCheckedData.sendWallet.asset()
            val toAsset = preCheckedData.getWallet.asset()
            // toPlainString writes the amounts without exponent notation: a BigDecimal of 1E+3 is
            // sent as "1000", not "1E+3".
            val amountFrom = preCheckedData.amountFrom.toPlainString()
            val amountTo = preCheckedData.amountTo.toPlainString()
            val addresses = preCheckedData.addresses
            val address = addresses.address
            val refundAddress = addresses.refundAddress

            val source = dataHolder.source.createOrder(
                jalvenoId,
                fromAsset,
                toAsset,
                amountFrom,
                amountTo,
                address,
                refundAddress,
            )

            // wrapAsSingleResult yields a Single of EvmResult, and SuccessWrapper puts that
            // result, success or failure, into SwapReady, the shape ResultHandler accepts.
            source.wrapAsSingleResult()
                .map(SuccessWrapper)
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
