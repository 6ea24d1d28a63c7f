package app.ltc

import address.TxInput
import app.bitcoin.LtcTransferCriteria
import app.errors.LtcTransferMapper
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The Litecoin send's build step (app.text.CriteriaRouter): the unspent outputs and the wallet's change address to the
 * signed transaction (LtcTransferMapper, mode 0, picks the outputs and signs with the fee the criteria carry).
 */
class LtcTransferCombiner(
    private val criteria: LtcTransferCriteria,
    private val useCase: LtcCreateTransferTransaction,
) : BiFunction<List<TxInput>, String, Any> {
    override fun apply(inputs: List<TxInput>, changeAddress: String): Any = LtcTransferMapper(criteria, 0).apply(changeAddress, inputs)
}
