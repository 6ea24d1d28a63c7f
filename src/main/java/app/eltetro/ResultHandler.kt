/*
 * Final consumer of an order submission: it always stops the presenter's loading first, then
 * routes the outcome to the presenter's commands.
 */
package app.eltetro

import android.util.Log
import app.commands.emit
// The order the exchange made (swap.ListStore's order type), the type this step's first-commit lines name.
import app.exchange.jalveno.CreateFixedTransactionEntity as ExchangeJalvenoFixedData
import common.ConfigState
import result.EvmResult
import app.result.InputField
import app.signals.IdleSignal
import io.reactivex.rxjava3.functions.Consumer

class ResultHandler constructor(
    private val presenter: DetailsPresenter
) : Consumer<ConfigState<EvmResult<ExchangeJalvenoFixedData>>> {

    override fun accept(
        resultOf: ConfigState<EvmResult<ExchangeJalvenoFixedData>>
    ) {

        val self = presenter

        self.stopLoading()

        if (resultOf is ConfigState.SwapReady) {

            val orderResult = resultOf.data

            // On success the created order is pushed into orderRepository.updates as an InputField
            // and successCommand fires; an EvmFailure leaves only the stopped loading, and any
            // other EvmResult subtype throws NoWhenBranchMatchedException.
            if (orderResult is EvmResult.EvmSuccess) {

                // orderResult: EvmSuccess<ExchangeJalvenoFixedData>
                val data = orderResult.data

                Log.i("FLOATING_DETAILS", "success -> data: $data")

                self.orderRepository.updates.accept(InputField(data))
                self.successCommand.emit()

            } else if (orderResult !is EvmResult.EvmFailure) {
                throw NoWhenBranchMatchedException()
            }
        } else if (resultOf is ConfigState.EmptyResult) {
            self.emptyResultCommand.emit()
        } else if (resultOf is ConfigState.SwapIdle) {
            self.idleCommand.accept(IdleSignal)
        }
    }
}
