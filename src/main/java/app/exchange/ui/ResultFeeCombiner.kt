package app.exchange.ui

import app.exchange3.PasteEvent
import io.reactivex.rxjava3.functions.BiFunction

/** Pairs the latest paste result with the fee picked at that moment (the send screen's result/fee stream). */
class ResultFeeCombiner : BiFunction<PasteEvent, Any, Pair<PasteEvent, Any>> {
    override fun apply(result: PasteEvent, fee: Any): Pair<PasteEvent, Any> = result to fee

    companion object {
        val INSTANCE = ResultFeeCombiner()
    }
}
