/*
 * Builds and holds ABI call data for transfer(address,uint256): a 4-byte selector from the Keccak
 * hash of the signature, followed by each argument's encoding. Construction decodes the hex and
 * rejects anything but 68 bytes.
 */
package app.encoding2

import bits.HexCodec
import java.math.BigInteger
import org.web3j.abi.TypeEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.StaticArray
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Uint
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash

class TransferCallData(private val rawHex: String) : Payload(rawHex) {

    override fun getRaw(): String = rawHex

    /** The call data (hex), as the ERC-20 send step (app.erc20.send.Erc20SendFunction) signs it. */
    val data: String get() = rawHex

    init {
        // 4-byte selector followed by two 32-byte arguments
        check(bytes.size == 68)
    }

    object TransferEncoder {
        fun encodeTransfer(to: String, amount: BigInteger?): TransferCallData {
            val parameters = listOf<Type<*>>(Address(to), Uint256(amount))
            val methodSignature = "transfer(" + parameters.joinToString(",") { it.typeAsString } + ")"
            // The selector is the first 4 hash bytes, hex-encoded; Payload strips the leading 0x
            // before decoding.
            val methodHash = HexCodec.encode(Hash.sha3(methodSignature.toByteArray()).take(4).toByteArray())
            val encodedParameters = StringBuilder("0x$methodHash")
            // The head size counts one word per static-array element and one per other parameter:
            // here 2 words, so offsets would start at 64.
            val totalParams = parameters.sumBy {
                if (it is StaticArray<*>) it.value.size else 1
            }
            // dynamic values are appended after the head, which holds their offsets
            var offset = totalParams * 32
            val dynamicData = StringBuilder()
            for (parameter in parameters) {
                val encoded = TypeEncoder.encode(parameter)
                // Neither Address nor Uint256 matches, so both go inline and dynamicData stays
                // empty, giving 4 + 32 + 32 = 68 bytes.
                if (parameter is DynamicBytes || parameter is Utf8String || parameter is DynamicArray<*>) {
                    encodedParameters.append(TypeEncoder.encode(Uint(BigInteger.valueOf(offset.toLong()))))
                    dynamicData.append(encoded)
                    // shr 1 turns hex characters into bytes, moving the offset past this value.
                    offset += encoded.length shr 1
                } else {
                    encodedParameters.append(encoded)
                }
            }
            encodedParameters.append(dynamicData)
            return TransferCallData(encodedParameters.toString())
        }
    }
}
