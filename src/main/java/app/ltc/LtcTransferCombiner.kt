package app.ltc

import address.TxInput
import app.bitcoin.LtcTransferCriteria
import app.errors.LtcTransferMapper
import app.errors.createTransfer
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.runBlocking

/**
 * The Litecoin send's build step (app.text.CriteriaRouter): the unspent outputs, at the chosen fee rate, to the signed
 * transaction; the wallet's change address takes the remainder, and LtcTransferMapper (mode 0) picks the outputs and
 * signs with the fee the criteria carry (worked out at that rate).
 */
class LtcTransferCombiner(
    private val criteria: LtcTransferCriteria,
    private val useCase: LtcCreateTransferTransaction,
) : BiFunction<List<TxInput>, Long, Any> {
    override fun apply(inputs: List<TxInput>, feePerByte: Long): Any {
        val changeAddress = runBlocking { createTransfer(useCase, criteria) }
        return LtcTransferMapper(criteria, 0).apply(changeAddress, inputs)
    }
}
