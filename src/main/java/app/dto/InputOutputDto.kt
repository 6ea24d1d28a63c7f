package app.dto

import app.data.address.TransactionDetailsDto
import java.math.BigInteger

/**
 * A Bitcoin transaction as the backend's transaction lookup lists it (app.gateway.AssetListMapper reads the first entry):
 * its hash, fee in satoshi, time in seconds, inputs (each with the output it spends) and outputs, its block height
 * ([value]) and the raw transaction ([json]).
 */
class InputOutputDto(
    val hash: String? = null,
    val fee: BigInteger? = null,
    val time: Long? = null,
    val vin: List<Input> = emptyList(),
    val vout: List<TransactionDetailsDto.InputOutputDto> = emptyList(),
    val value: BigInteger? = null,
    val json: String? = null,
) {
    /** An input: the output it spends. */
    class Input(val output: TransactionDetailsDto.InputOutputDto? = null)
}
