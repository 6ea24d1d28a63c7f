/*
 * A kotlinx.serialization serializer that writes a BigInteger as its decimal string and parses it
 * back, so values wider than a Long survive encoding.
 */
package serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.math.BigInteger

internal object BigIntegerAdapter : KSerializer<BigInteger> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigInt", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigInteger) =
        encoder.encodeString(value.toString())

    /**
     * A string that is not a valid integer makes the BigInteger constructor throw
     * NumberFormatException.
     */
    override fun deserialize(decoder: Decoder) =
        BigInteger(decoder.decodeString())
}
