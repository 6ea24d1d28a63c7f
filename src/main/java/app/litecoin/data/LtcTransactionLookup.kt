package app.litecoin.data

import app.ltc.api.LtcApi
import java.math.BigInteger
import ltc.model.LtcTransactionResponseModel

/**
 * One transaction of the node proxy's transactions route as fetchTransactionV2 reads it: [time] in milliseconds (0 when the
 * node gave none), [blockHeight] 0 while unconfirmed, each input with the output it spends, absent values empty or zero.
 */
class LtcTransactionDetails(
    val hash: String,
    val time: Long,
    val blockHeight: BigInteger,
    val fee: BigInteger,
    val inputs: List<Input>,
    val outputs: List<Output>,
) {
    class Output(val address: String, val value: BigInteger)

    class Input(val prevOut: Output)

    companion object {
        /** The node's answer [model] (its time in seconds) for the transaction [id]. */
        fun from(id: String, model: LtcTransactionResponseModel) = LtcTransactionDetails(
            hash = model.hash ?: id,
            time = (model.time ?: 0L) * 1000,
            blockHeight = model.blockHeight ?: BigInteger.ZERO,
            fee = model.fee ?: BigInteger.ZERO,
            inputs = model.inputs.orEmpty().map { Input(Output(it.prevOut?.address.orEmpty(), it.prevOut?.value ?: BigInteger.ZERO)) },
            outputs = model.outputs.orEmpty().map { Output(it.address.orEmpty(), it.value ?: BigInteger.ZERO) },
        )
    }
}

/** The transaction [id] from the node proxy; throws NoSuchElementException when the node doesn't know it. */
suspend fun LtcDataGateway.getTransactions(id: String): LtcTransactionDetails {
    val models = api.getTransaction(id)
    val model = models.firstOrNull { it.hash == id } ?: models.firstOrNull() ?: throw NoSuchElementException("No transaction $id")
    return LtcTransactionDetails.from(id, model)
}

/** The node proxy's stats (the chain's block count), under the name fetchTransactionV2 reads them by. */
val LtcDataGateway.statsApi: LtcApi
    get() = api
