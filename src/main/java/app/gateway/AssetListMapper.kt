/*
 * Turns the first transaction DTO of a list into a BtcTransaction, converting its inputs and
 * outputs with the gateway's bitcoinApiMapper.
 */
package app.gateway

import app.dto.InputOutputDto
import wallet.bitcoin2.BtcAddress
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class AssetListMapper(
    private val bitcoinTransactionGateway: BitcoinTransactionGateway
) : Function<List<InputOutputDto>, BtcAddress.BtcTransaction> {

    override fun apply(t: List<InputOutputDto>): BtcAddress.BtcTransaction {
        val mapper = bitcoinTransactionGateway.bitcoinApiMapper
        // Only the first element is read. An empty list throws here, and a null hash throws at the
        // !! below.
        val transactionEntity = t[0]
        // Time goes from seconds to milliseconds, so 1600 becomes 1,600,000. A missing fee, time
        // or value becomes zero.
        return BtcAddress.BtcTransaction(
            hash = transactionEntity.hash!!,
            fee = transactionEntity.fee ?: BigInteger.ZERO,
            time = (transactionEntity.time ?: 0L) * 1000,
            vin = transactionEntity.vin.map {
                val hex = transactionEntity.hash!!
                val index = transactionEntity.value ?: BigInteger.ZERO
                // Each input's output must be non-null. Every input and output is mapped with the
                // transaction's own hash and value.
                BtcAddress.BtcTransaction.BtcTxInput(prevOut = mapper.toInputOutput(it.output!!, hex, index))
            }.toMutableList(),
            vout = transactionEntity.vout.map {
                val hex = transactionEntity.hash!!
                val index = transactionEntity.value ?: BigInteger.ZERO
                mapper.toInputOutput(it, hex, index)
            }.toMutableList(),
            value = transactionEntity.value ?: BigInteger.ZERO,
            json = transactionEntity.json
        )
    }

}
