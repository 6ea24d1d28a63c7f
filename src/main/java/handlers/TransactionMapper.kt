package handlers

import io.reactivex.rxjava3.functions.Function
import transaction.SwapTransaction
import ui.BuyInput

/** Kind 4 (the buy screen's model): a settled form input priced by [transaction]. */
class TransactionMapper(private val transaction: SwapTransaction, private val kind: Int) : Function<BuyInput, Any> {
    override fun apply(input: BuyInput): Any = when (kind) {
        4 -> transaction.calculate(input)
        else -> throw IllegalArgumentException("TransactionMapper: unknown kind $kind")
    }
}
