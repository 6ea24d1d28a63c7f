/*
 * Holds one nullable account_address string and converts it to and from a structured format such
 * as JSON through a hand-written kotlinx.serialization serializer. Decoding requires the key to be
 * present, although its value may be null. Encoding always writes the key, so the output decodes
 * back to an equal object.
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

@Serializable(AccountAddress.AccountAddressSerializer::class)
data class AccountAddress(
    @SerialName("account_address")
    val account_address: String?
) {
    @OptIn(InternalSerializationApi::class)
    @Serializer(forClass = AccountAddress::class)
    object AccountAddressSerializer : GeneratedSerializer<AccountAddress> {
        /**
         * The descriptor has one element at index 0, and false marks it required. That is why a
         * missing key throws below while an explicit null is accepted. The serial name given here
         * is the one MissingFieldException reports.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.noone.android.currency.ton.data.remote.lite_server.response.AccountAddress", this@AccountAddressSerializer, 1).apply {
            addElement("account_address", false)
        }
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
        override fun deserialize(decoder: Decoder): AccountAddress = decoder.beginStructure(descriptor).run {
            var accountAddress: String? = null
            // A single flag is enough for one element. It records that the key appeared, apart
            // from its value, because a null value alone cannot show presence.
            var seen = false
            loop@ do {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seen = true
                        accountAddress = decodeNullableSerializableElement(descriptor, 0, String.serializer(), accountAddress)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            // Must follow the loop, once DECODE_DONE has been seen, so the decoder finishes the
            // object before the instance is built.
            endStructure(descriptor)
            @Suppress("NON_EXHAUSTIVE_WHEN")
            AccountAddress(
                account_address = if(seen) accountAddress else throw MissingFieldException("account_address", descriptor.serialName)
            )
        }
        override fun serialize(encoder: Encoder, value: AccountAddress) = encoder.beginStructure(descriptor).run {

            // A null value is written as an explicit null rather than skipped, because the decoder
            // requires the key.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.account_address)
            endStructure(descriptor)
        }
    }
}
