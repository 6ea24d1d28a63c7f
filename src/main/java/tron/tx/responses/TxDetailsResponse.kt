/*
 * Models a transaction-details reply and encodes and decodes it with a hand-written serializer
 * instead of a generated one. The descriptor lists the nine properties in constructor order.
 * serialize and deserialize address them by the same indices 0 to 8, so reordering any one of the
 * three breaks the mapping. Only confirmations goes through a contextual serializer taken from the
 * companion's fieldSerializers array, which the descriptor also reads while it is being built.
 * Decoding records which keys arrived in a bitmask and rejects input that omits any of them.
 */
package tron.tx.responses

import java.math.BigInteger
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(TxDetailsResponse.TxDetailsResponseSerializer::class)
data class TxDetailsResponse(
    val cost: TxDetailsCost,
    val contractRet: String?,
    val data: String?,
    val hash: String?,
    val ownerAddress: String?,
    val toAddress: String?,
    val confirmations: BigInteger?,
    val timestamp: Long?,
    val contractData: TransferContract?,
) {

    object TxDetailsResponseSerializer : KSerializer<TxDetailsResponse> {

        /**
         * The serial name is a fixed string, not derived from this class's package, so formats
         * that record serial names will see that string.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("io.noone.androidcore.tron.data.network.response.tx_details.TxDetailsResponse") {
                // cost is the only element with a non-nullable descriptor, and every other element
                // is declared nullable.
                element("cost", TxDetailsCost.serializer().descriptor)
                element("contractRet", serialDescriptor<String?>())
                element("data", serialDescriptor<String?>())
                element("hash", serialDescriptor<String?>())
                element("ownerAddress", serialDescriptor<String?>())
                element("toAddress", serialDescriptor<String?>())
                // BigInteger has no built-in serializer, so confirmations resolves contextually
                // through fieldSerializers[6]; the Json instance must register one for BigInteger.
                element(
                    "confirmations",
                    (fieldSerializers[6] as KSerializer<BigInteger>).nullable.descriptor
                )
                element("timestamp", serialDescriptor<Long?>())
                element("contractData", serialDescriptor<TransferContract?>())
            }

        /**
         * Writes the properties in index order and passes nulls through to the encoder rather than
         * skipping them, so whether null keys appear depends on the format's own settings.
         */
        @Suppress("OverridingDeprecatedMember", "OVERRIDE_DEPRECATION")
        override fun serialize(encoder: Encoder, value: TxDetailsResponse) {
            val composite: CompositeEncoder = encoder.beginStructure(descriptor)
            composite.encodeSerializableElement(
                descriptor, 0, TxDetailsCost.serializer(), value.cost
            )
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.contractRet)
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.data)
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.hash)
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.ownerAddress
            )
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.toAddress)
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                fieldSerializers[6] as KSerializer<BigInteger>,
                value.confirmations
            )
            composite.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.timestamp)
            composite.encodeNullableSerializableElement(
                descriptor, 8, TransferContract.serializer(), value.contractData
            )
            composite.endStructure(descriptor)
        }

        /**
         * Reads elements in whatever order the decoder reports them, storing each in its local and
         * setting its bit in seen. A repeated key is decoded again, and the later value wins.
         */
        @OptIn(InternalSerializationApi::class)
        @Suppress("OVERRIDE_DEPRECATION")
        override fun deserialize(decoder: Decoder): TxDetailsResponse {
            var local0: TxDetailsCost? = null
            var local1: String? = null
            var local2: String? = null
            var local3: String? = null
            var local4: String? = null
            var local5: String? = null
            var local6: BigInteger? = null
            var local7: Long? = null
            var local8: TransferContract? = null
            // Bit n of seen marks that element n was read, so all nine bits set gives 0x1ff.
            var seen = 0

            val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
            cycle@while (true) {
                val index: Int = inputComposite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@cycle
                    0 -> {
                        local0 = inputComposite.decodeSerializableElement(
                            descriptor, index, TxDetailsCost.serializer(), local0
                        )
                        // For example, if only cost (0x1), hash (0x8) and timestamp (0x80) arrive,
                        // seen ends at 0x89 and fails the 0x1ff check below.
                        seen = seen or 0x1
                    }
                    1 -> {
                        local1 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), local1
                        )
                        seen = seen or 0x2
                    }
                    2 -> {
                        local2 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), local2
                        )
                        seen = seen or 0x4
                    }
                    3 -> {
                        local3 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), local3
                        )
                        seen = seen or 0x8
                    }
                    4 -> {
                        local4 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), local4
                        )
                        seen = seen or 0x10
                    }
                    5 -> {
                        local5 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, String.serializer(), local5
                        )
                        seen = seen or 0x20
                    }
                    6 -> {
                        local6 = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            fieldSerializers[6] as KSerializer<BigInteger>,
                            local6
                        )
                        seen = seen or 0x40
                    }
                    7 -> {
                        local7 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, Long.serializer(), local7
                        )
                        seen = seen or 0x80
                    }
                    8 -> {
                        local8 = inputComposite.decodeNullableSerializableElement(
                            descriptor, index, TransferContract.serializer(), local8
                        )
                        seen = seen or 0x100
                    }
                    else -> throw SerializationException("Unknown field index $index")
                }
            }
            // endStructure runs before the missing-field check, so the decoder has finished the
            // object even when the result is then rejected.
            inputComposite.endStructure(descriptor)
            // every field is required, including the nullable ones
            if (seen != 0x1ff) {
                // Passing both masks lets the library name each absent field from the bits that
                // are set in 0x1ff but not in seen.
                throwMissingFieldException(seen, 0x1ff, descriptor)
            }
            // local0 is non-null here because bit 0x1 passed the check and
            // decodeSerializableElement returns a non-null TxDetailsCost.
            return TxDetailsResponse(
                local0!!,
                local1,
                local2,
                local3,
                local4,
                local5,
                local6,
                local7,
                local8
            )
        }
    }

    companion object {

        /**
         * The array is indexed like the descriptor elements. Only slot 6 is filled, with a
         * contextual BigInteger serializer that has no fallback and no type arguments. The other
         * slots stay null because those serializers are referenced directly.
         */
        val fieldSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null, null, null, null, null, null,
                ContextualSerializer(BigInteger::class, null, emptyArray()),
                null, null
            )
    }
}
