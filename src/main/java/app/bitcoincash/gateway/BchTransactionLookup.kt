package app.bitcoincash.gateway

import app.bch.BchWallet
import app.bitcoincash.api.BitcoinCashApi
import app.telreren.model.BlockchainStatsData
import app.telreren.model.BlockchainStatsResponse
import hdwallet.Chain
import java.math.BigInteger
import responses.InputOutputDto

/**
 * One transaction of the node proxy's transactions route (the form Bitcoin's and Litecoin's routes give), under the names
 * FetchTransactionCoroutine reads, which are the first commit's scrambled ones; what each holds, as that step uses it:
 * [inputs] are the transaction's outputs (address and amount), [outputs] its inputs, each with the output it spends as
 * [Spend.entry]; [fee] is the block height of the transaction (0 while unconfirmed), [value] its fee in satoshi and
 * [timestamp] its time in milliseconds (0 when the node gave none).
 */
class BchTransactionDetails(
    val hash: String,
    val timestamp: Long,
    val fee: BigInteger,
    val value: BigInteger,
    val inputs: List<Entry>,
    val outputs: List<Spend>,
) {
    /** An output: the address it pays and the amount in satoshi. */
    class Entry(val address: String, val amount: BigInteger)

    /** An input: the output it spends. */
    class Spend(val entry: Entry)

    companion object {
        /** The node's answer [dto] (its time in seconds) for the transaction [id]; absent values empty or zero. */
        fun from(id: String, dto: InputOutputDto): BchTransactionDetails {
            fun entry(output: tron.model.InputOutputDto.TxOutput?) = Entry(output?.address.orEmpty(), output?.value ?: BigInteger.ZERO)
            return BchTransactionDetails(
                hash = dto.hash ?: id,
                timestamp = (dto.time ?: 0L) * 1000,
                fee = dto.blockHeight ?: BigInteger.ZERO,
                value = dto.fee ?: BigInteger.ZERO,
                inputs = dto.outputs.orEmpty().map { entry(it) },
                outputs = dto.inputs.orEmpty().map { Spend(entry(it.prevOut)) },
            )
        }
    }
}

/** The transaction [txId] from the node proxy; throws NoSuchElementException when the node doesn't know it. */
suspend fun BitcoinCashDataGateway.fetchTransaction(txId: String): BchTransactionDetails {
    val models = api.getTransaction(txId)
    val model = models.firstOrNull { it.hash == txId } ?: models.firstOrNull() ?: throw NoSuchElementException("No transaction $txId")
    return BchTransactionDetails.from(txId, model)
}

/** The chain getBchInChain gives, under the name FetchTransactionCoroutine reads it by. */
suspend fun BitcoinCashDataGateway.getInChain(): Chain = getBchInChain()

/** The chain getBchOutChain gives, under the name FetchTransactionCoroutine reads it by. */
suspend fun BitcoinCashDataGateway.getOutChain(): Chain = getBchOutChain()

/** The node proxy (its stats route gives the chain's block count), under the name FetchTransactionCoroutine reads it by. */
val BitcoinCashDataGateway.isApi: BitcoinCashApi
    get() = api

/** The stats' data, in the call form FetchTransactionCoroutine reads it by. */
fun BlockchainStatsResponse.getData(): BlockchainStatsData? = data

/** The chain's block count, in the call form FetchTransactionCoroutine reads it by. */
fun BlockchainStatsData.getBlocks(): BigInteger? = blocks

/** The wallet's key ([BchWallet.id], the wallet id its stored transactions carry), as FetchTransactionCoroutine reads it. */
fun BchWallet.walletKey(): String = id
