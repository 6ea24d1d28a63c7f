/*
 * Wraps a response made of an ok flag and a result, where the result is decoded by
 * AccountStateResult's serializer. It converts through a hand-written kotlinx.serialization
 * serializer. Both keys must appear in the input, though either may be null, and encoding writes
 * both, nulls included. It is a plain class rather than a data class, so instances compare by
 * identity and have no copy method.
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

@Serializable(ExtendedAddressInfoResponse.ExtendedAddressInfoResponseSerializer::class)
class ExtendedAddressInfoResponse(
    @SerialName("ok")
    val ok: Boolean?,
    @SerialName("result")
    val result: AccountStateResult?
) {
    @OptIn(InternalSerializationApi::class)
    @Serializer(forClass = ExtendedAddressInfoResponse::class)
    object ExtendedAddressInfoResponseSerializer : GeneratedSerializer<ExtendedAddressInfoResponse> {
        /**
         * Both elements are required. Index 0 is ok and index 1 is result, the order that the
         * decode loop and childSerializers rely on.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.noone.android.currency.ton.data.remote.lite_server.response.ExtendedAddressInfoResponse", this@ExtendedAddressInfoResponseSerializer, 2).apply {
            addElement("ok", false)
            addElement("result", false)
        }
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Boolean.serializer().nullable,
            AccountStateResult.serializer().nullable
        )
        override fun deserialize(decoder: Decoder): ExtendedAddressInfoResponse = decoder.beginStructure(descriptor).run {
            var ok: Boolean? = null
            var result: AccountStateResult? = null
            // Bit 0b1 marks ok and 0b10 marks result. A body holding only ok leaves seen1 at 0b1,
            // so construction fails on result.
            var seen1 = 0b0
            loop@ do {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seen1 = seen1 or 0b1
                        ok = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), ok)
                    }
                    1 -> {
                        seen1 = seen1 or 0b10
                        // The nested object is decoded by its own serializer inside this
                        // structure. An explicit null skips that serializer and stores null.
                        result = decodeNullableSerializableElement(descriptor, 1, AccountStateResult.serializer(), result)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            endStructure(descriptor)
            // A missing key throws MissingFieldException with the descriptor's serial name; null
            // values that were present pass through unchanged.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            ExtendedAddressInfoResponse(
                ok = if(seen1 and 0b1 != 0) ok else throw MissingFieldException("ok", descriptor.serialName),
                result = if(seen1 and 0b10 != 0) result else throw MissingFieldException("result", descriptor.serialName)
            )
        }
        override fun serialize(encoder: Encoder, value: ExtendedAddressInfoResponse) = encoder.beginStructure(descriptor).run {

            // Both fields are written even when null, so the output always carries the two keys
            // the decoder requires.
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.ok)
            encodeNullableSerializableElement(descriptor, 1, AccountStateResult.serializer(), value.result)
            endStructure(descriptor)
        }
    }
}
