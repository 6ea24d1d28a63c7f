/*
 * Converts a raw API transaction into the history model. apply treats the first list element as
 * the response, and toModel copies hash, fee, time and block height while mapping each input's
 * previous output and each output through TxInputMapper. A missing hash or input prevOut throws.
 */
package doge.gateway

import wallet.doge.AddressHistory
import brarenix.model.DogeTransactionResponse
import app.wallet.mapper.TxInputMapper
import java.math.BigInteger

class TransactionMapper(
    val gateway: DogeGateway,
) : mn.l_2<List<Any>, AddressHistory.TxData> {

    override fun apply(it: List<Any>): AddressHistory.TxData {
        val tx = it[0] as DogeTransactionResponse
        return toModel(tx)
    }

    private fun toModel(dto: DogeTransactionResponse): AddressHistory.TxData {
        val hash = dto.hash!!
        val fee = dto.fee ?: BigInteger.ZERO
        // The API reports the time in seconds
        val time = (dto.time ?: 0L) * 1000L
        val inputs = dto.inputs.map { input ->
            AddressHistory.TxData.TxItemRef(
                TxInputMapper.toInput(input.prevOut!!, hash, dto.blockHeight ?: BigInteger.ZERO)
            )
        }.toMutableList()
        val outputs = dto.outputs.map { output ->
            TxInputMapper.toInput(output, hash, dto.blockHeight ?: BigInteger.ZERO)
        }.toMutableList()
        // A missing height becomes zero, which the details builder treats as unconfirmed.
        val blockHeight = dto.blockHeight ?: BigInteger.ZERO
        return AddressHistory.TxData(hash, fee, time, inputs, outputs, blockHeight)
    }
}
