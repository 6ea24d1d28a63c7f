package app.tx

import app.tx.model.TxRequest
import app.tx.model.TxResult
import io.reactivex.rxjava3.functions.Function

/** Puts the signature the network answered into the submitted [result] of [request]. */
class TxResultMapper(val request: TxRequest, private val result: TxResult) : Function<String, TxResult> {
    override fun apply(signature: String): TxResult = result.copy(signature = signature)
}
