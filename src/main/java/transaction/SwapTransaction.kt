package transaction

import ui.BuyInput

/** Prices the buy form (app.swap2.SwapViewModel, through handlers.TransactionMapper kind 4): the quote for what the form holds. */
fun interface SwapTransaction {
    fun calculate(input: BuyInput): Any
}
