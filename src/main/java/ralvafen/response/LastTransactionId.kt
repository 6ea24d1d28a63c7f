/*
 * Holds two nullable strings, lt and hash, and converts them through a hand-written
 * kotlinx.serialization serializer. Both keys are required on decode but may hold null. Presence
 * is tracked in a two-bit mask and checked after the object ends. Encoding writes both keys, nulls
 * included.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package ralvafen.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable(LastTransactionId.LastTransactionIdSerializer::class)
data class LastTransactionId(
    @SerialName("lt")
    val lt: String?,
    @SerialName("hash")
    val hash: String?
) {
    @OptIn(InternalSerializationApi::class)
    @Serializer(forClass = LastTransactionId::class)
    object LastTransactionIdSerializer : GeneratedSerializer<LastTransactionId> {
        /**
         * The value false marks both elements required; index 0 is lt and index 1 is hash.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.noone.android.currency.ton.data.remote.lite_server.response.LastTransactionId", this@LastTransactionIdSerializer, 2).apply {
            addElement("lt", false)
            addElement("hash", false)
        }
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
        override fun deserialize(decoder: Decoder): LastTransactionId = decoder.beginStructure(descriptor).run {
            var lt: String? = null
            var hash: String? = null
            // Bit 0b1 records lt and 0b10 records hash. Input holding only lt, even as null, ends
            // with 0b1, so construction throws for hash.
            var seen1 = 0b0
            loop@ do {
                // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seen1 = seen1 or 0b1
                        lt = decodeNullableSerializableElement(descriptor, 0, String.serializer(), lt)
                    }
                    1 -> {
                        seen1 = seen1 or 0b10
                        hash = decodeNullableSerializableElement(descriptor, 1, String.serializer(), hash)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            // Finishing the structure before the checks means a missing key is reported only after
            // all input for this object has been consumed.
            endStructure(descriptor)
            // Checks follow argument order, so when both keys are absent the exception names lt.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            LastTransactionId(
                lt = if(seen1 and 0b1 != 0) lt else throw MissingFieldException("lt", descriptor.serialName),
                hash = if(seen1 and 0b10 != 0) hash else throw MissingFieldException("hash", descriptor.serialName)
            )
        }
        override fun serialize(encoder: Encoder, value: LastTransactionId) = encoder.beginStructure(descriptor).run {

            // Null values are written explicitly so that decoding the output again finds both
            // required keys.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.lt)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.hash)
            endStructure(descriptor)
        }
    }
}
