/*
 * Describes an account state object that has a required "@type" string and six optional nullable
 * fields, and converts it through a hand-written kotlinx.serialization serializer. Decoding reads
 * keys in any order and records in a bitmask which ones appeared. It builds the object once the
 * input ends, and only "@type" must be present. Encoding always writes "@type" and leaves out null
 * optional fields unless the format asks for defaults, so absent fields stay absent when the
 * object is encoded again.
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

@Serializable(AccountState.AccountStateSerializer::class)
data class AccountState(
    @SerialName("@type")
    val type: String,
    @SerialName("code")
    val code: String?,
    @SerialName("data")
    val `data`: String?,
    @SerialName("frozen_hash")
    val frozenHash: String?,
    @SerialName("wallet_id")
    val wallet_id: String?,
    @SerialName("seqno")
    val seqno: Int?,
    @SerialName("state")
    val state: String?
) {
    @OptIn(InternalSerializationApi::class)
    @Serializer(forClass = AccountState::class)
    object AccountStateSerializer : GeneratedSerializer<AccountState> {
        /**
         * The element order here fixes each field's index, which decodeElementIndex, the seen1
         * bits and childSerializers all rely on. The value true marks an element optional, so only
         * index 0 may be missing.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.noone.android.currency.ton.data.remote.lite_server.response.AccountState", this@AccountStateSerializer, 7).apply {
            addElement("@type", false)
            addElement("code", true)
            addElement("data", true)
            addElement("frozen_hash", true)
            addElement("wallet_id", true)
            addElement("seqno", true)
            addElement("state", true)
        }
        /**
         * Lists the serializers in the same index order as the descriptor elements; only the first
         * one is non-nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
        override fun deserialize(decoder: Decoder): AccountState = decoder.beginStructure(descriptor).run {
            var type: String? = null
            var code: String? = null
            var `data`: String? = null
            var frozenHash: String? = null
            var walletId: String? = null
            var seqno: Int? = null
            var state: String? = null
            // Bit n is set when element n is read, so index 0 sets 0b1 and index 6 sets 0b1000000.
            // Input holding only "@type" and "state" leaves seen1 at 0b1000001.
            var seen1 = 0b0
            loop@ do {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seen1 = seen1 or 0b1
                        // The type string is decoded as non-null, so once bit 0 is set this
                        // variable cannot be null.
                        type = decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        seen1 = seen1 or 0b10
                        code = decodeNullableSerializableElement(descriptor, 1, String.serializer(), code)
                    }
                    2 -> {
                        seen1 = seen1 or 0b100
                        `data` = decodeNullableSerializableElement(descriptor, 2, String.serializer(), `data`)
                    }
                    3 -> {
                        seen1 = seen1 or 0b1000
                        frozenHash = decodeNullableSerializableElement(descriptor, 3, String.serializer(), frozenHash)
                    }
                    4 -> {
                        seen1 = seen1 or 0b10000
                        walletId = decodeNullableSerializableElement(descriptor, 4, String.serializer(), walletId)
                    }
                    5 -> {
                        seen1 = seen1 or 0b100000
                        // An explicit null for seqno still sets its bit and yields null, which
                        // gives the same result as an absent key.
                        seqno = decodeNullableSerializableElement(descriptor, 5, Int.serializer(), seqno)
                    }
                    6 -> {
                        seen1 = seen1 or 0b1000000
                        state = decodeNullableSerializableElement(descriptor, 6, String.serializer(), state)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            // Must come after the loop so the decoder finishes the object before the presence
            // checks run.
            endStructure(descriptor)
            // A missing "@type" throws MissingFieldException with the descriptor's serial name.
            // Each missing optional field falls back to null: seen1 of 0b1000001 leaves code,
            // data, frozenHash, wallet_id and seqno null.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            AccountState(
                type = if(seen1 and 0b1 != 0) type!! else throw MissingFieldException("@type", descriptor.serialName),
                code = if(seen1 and 0b10 != 0) code else null,
                `data` = if(seen1 and 0b100 != 0) `data` else null,
                frozenHash = if(seen1 and 0b1000 != 0) frozenHash else null,
                wallet_id = if(seen1 and 0b10000 != 0) walletId else null,
                seqno = if(seen1 and 0b100000 != 0) seqno else null,
                state = if(seen1 and 0b1000000 != 0) state else null
            )
        }
        override fun serialize(encoder: Encoder, value: AccountState) = encoder.beginStructure(descriptor).run {
            // "@type" is written unconditionally because it is the only required element.
            encodeStringElement(descriptor, 0, value.type)
            // shouldEncodeElementDefault lets the format force an optional element into the
            // output. Otherwise a null field is skipped, and decoding the output gives null again
            // through the absent-bit path.
            if(shouldEncodeElementDefault(descriptor, 1) || value.code != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.code)
            if(shouldEncodeElementDefault(descriptor, 2) || value.`data` != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.`data`)
            if(shouldEncodeElementDefault(descriptor, 3) || value.frozenHash != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.frozenHash)
            if(shouldEncodeElementDefault(descriptor, 4) || value.wallet_id != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.wallet_id)
            if(shouldEncodeElementDefault(descriptor, 5) || value.seqno != null) encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.seqno)
            if(shouldEncodeElementDefault(descriptor, 6) || value.state != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.state)
            endStructure(descriptor)
        }
    }
}
