package app.data.address

import java.math.BigInteger

/** A Bitcoin transaction's details from the backend; app.mapper.TransactionGroupMapper reads its inputs and outputs. */
class TransactionDetailsDto {

    /** One input or output: the amount in satoshi, its index, whether it is an input, its script and address. */
    class InputOutputDto(
        val value: BigInteger? = null,
        val index: Int? = null,
        val isInput: Boolean? = null,
        val script: String? = null,
        val address: String? = null,
    )
}
