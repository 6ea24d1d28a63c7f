package app.bitcoincash.fee

import app.transfer.TxReceipt
import result.EvmResult
import functions.Function

/**
 * Maps the transaction hash string to a result
 */
class StringToResultMapper(val helper: TxReceipt) : Function<String, Any> {

    /**
     * Attaches the returned hash to the receipt, so the result carries the same receipt with its
     * hash filled in.
     */
    override fun apply(it: String): Any {
        return EvmResult.EvmSuccess(TxReceipt.withHash(helper, it))
    }
}
