/*
 * Identifies a block by workchain, shard, seqno and two hash strings, and converts it through a
 * hand-written kotlinx.serialization serializer. All five keys must be present in the input,
 * though each value may be null. Decoding tracks presence in a bitmask and throws for the first
 * missing key in declaration order. Encoding writes all five keys, nulls included, so its output
 * always satisfies the decoder.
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

@Serializable(BlockIdExt.BlockIdExtSerializer::class)
data class BlockIdExt(
    @SerialName("workchain")
    val workchain: Int?,
    @SerialName("shard")
    val shard: String?,
    @SerialName("seqno")
    val seqno: Int?,
    @SerialName("root_hash")
    val root_hash: String?,
    @SerialName("file_hash")
    val file_hash: String?
) {
    @OptIn(InternalSerializationApi::class)
    @Serializer(forClass = BlockIdExt::class)
    object BlockIdExtSerializer : GeneratedSerializer<BlockIdExt> {
        /**
         * Declares five elements, all marked required with false. Their order sets indexes 0 to 4,
         * which the decode loop, the bitmask and childSerializers all use.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("io.noone.android.currency.ton.data.remote.lite_server.response.BlockIdExt", this@BlockIdExtSerializer, 5).apply {
            addElement("workchain", false)
            addElement("shard", false)
            addElement("seqno", false)
            addElement("root_hash", false)
            addElement("file_hash", false)
        }
        /**
         * Each entry is nullable and sits at the same index as its descriptor element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
        override fun deserialize(decoder: Decoder): BlockIdExt = decoder.beginStructure(descriptor).run {
            var workchain: Int? = null
            var shard: String? = null
            var seqno: Int? = null
            var rootHash: String? = null
            var fileHash: String? = null
            // Bit n marks that element n appeared, from 0b1 for workchain up to 0b10000 for
            // file_hash. When all five keys are present, seen1 ends as 0b11111.
            var seen1 = 0b0
            loop@ do {
                // Keys may arrive in any order, and decodeElementIndex maps each to its descriptor
                // index. Any index outside 0 to 4 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seen1 = seen1 or 0b1
                        workchain = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), workchain)
                    }
                    1 -> {
                        seen1 = seen1 or 0b10
                        shard = decodeNullableSerializableElement(descriptor, 1, String.serializer(), shard)
                    }
                    2 -> {
                        seen1 = seen1 or 0b100
                        seqno = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), seqno)
                    }
                    3 -> {
                        seen1 = seen1 or 0b1000
                        rootHash = decodeNullableSerializableElement(descriptor, 3, String.serializer(), rootHash)
                    }
                    4 -> {
                        seen1 = seen1 or 0b10000
                        fileHash = decodeNullableSerializableElement(descriptor, 4, String.serializer(), fileHash)
                    }
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            // Ends the object before any presence check, so a missing key is reported only after
            // the whole object has been read.
            endStructure(descriptor)
            // Checks run in argument order. With seen1 of 0b11101, shard's bit 0b10 is clear, so
            // MissingFieldException names "shard". An explicit null passes its check.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            BlockIdExt(
                workchain = if(seen1 and 0b1 != 0) workchain else throw MissingFieldException("workchain", descriptor.serialName),
                shard = if(seen1 and 0b10 != 0) shard else throw MissingFieldException("shard", descriptor.serialName),
                seqno = if(seen1 and 0b100 != 0) seqno else throw MissingFieldException("seqno", descriptor.serialName),
                root_hash = if(seen1 and 0b1000 != 0) rootHash else throw MissingFieldException("root_hash", descriptor.serialName),
                file_hash = if(seen1 and 0b10000 != 0) fileHash else throw MissingFieldException("file_hash", descriptor.serialName)
            )
        }
        override fun serialize(encoder: Encoder, value: BlockIdExt) = encoder.beginStructure(descriptor).run {

            // Every field is written even when null, because the decoder rejects an absent key.
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.workchain)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.shard)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.seqno)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.root_hash)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.file_hash)
            endStructure(descriptor)
        }
    }
}
