package app.eltetro

// The order the exchange made (swap.ListStore's order type), the type this step's first-commit lines name.
import app.exchange.jalveno.CreateFixedTransactionEntity as ExchangeJalvenoFixedData
import common.ConfigState
import app.result.EvmResult
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps success and failure alike as SwapReady; ResultHandler tells them apart later.
 */
object SuccessWrapper : Function<EvmResult<ExchangeJalvenoFixedData>, ConfigState<EvmResult<ExchangeJalvenoFixedData>>> {

    override fun apply(
        it: EvmResult<ExchangeJalvenoFixedData>
    ): ConfigState<EvmResult<ExchangeJalvenoFixedData>> {

        return ConfigState.SwapReady(it)
    }
}
