/*
 * Helpers for a hash table whose buckets hold 1-based entry indexes in a compact array, plus two
 * adapter methods the class implements. allocateTable chooses the bucket array, and tableGet and
 * tableSet read and write it as unsigned values. findAndRemove walks a bucket's chain through the
 * entries array, where each int packs the upper hash bits with the next entry's 1-based index
 * under mask, and splices a match out with maskedMerge. The instance methods turn a GIF resource's
 * buffer into a byte resource and build a CommonComponent from a component container.
 */
package app.encoding

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.mlkit_common.zzss
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import component.CommonComponent
import feature.Feature
import sdk.SdkContext
import util.ObjectsUtil

class HashTableUtil : ComponentFactory<CommonComponent>, Feature, ResourceTranscoder<GifDrawable, ByteArray> {

    companion object {
        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            return if (table is ByteArray) {
                table[index].toInt() and 255
            } else if (table is ShortArray) {
                table[index].toInt() and 65535
            } else {
                (table as IntArray)[index]
            }
        }

        @JvmStatic
        fun tableSet(index: Int, entry: Int, table: Any) {
            // Narrowing keeps only the low 8 or 16 bits, e.g. 300 stored in a byte table reads
            // back through tableGet as 44.
            if (table is ByteArray) {
                table[index] = entry.toByte()
            } else if (table is ShortArray) {
                table[index] = entry.toShort()
            } else {
                (table as IntArray)[index] = entry
            }
        }

        // Uses the smallest array type that can hold the table's entries.
        @JvmStatic
        fun allocateTable(buckets: Int): Any {
            // highestOneBit equals its input only for powers of two, e.g. 12 gives 8 and is
            // rejected; the allowed range is 2 to 2^30.
            require(!(buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets)) { "must be power of 2 between 2^1 and 2^30: $buckets" }
            // Up to 256 buckets get a ByteArray, 257 to 65536 a ShortArray, and anything larger an
            // IntArray.
            return if (buckets <= 256) {
                ByteArray(buckets)
            } else if (buckets <= 65536) {
                ShortArray(buckets)
            } else {
                IntArray(buckets)
            }
        }

        @JvmStatic
        fun getModelsAround(controller: EpoxyControllerAdapter, i: Int): Triple<EpoxyModel<*>, EpoxyModel<*>?, EpoxyModel<*>?> {
            // previous is null at position 0 and next is null at the last position, so with
            // itemCount 1 both are null; i itself is not range-checked here.
            val model: EpoxyModel<*> = controller.getModelAtPosition(i)
            val previous = if (i > 0) controller.getModelAtPosition(i - 1) else null
            val next = if (i < controller.itemCount - 1) controller.getModelAtPosition(i + 1) else null
            return Triple(model, previous, next)
        }

        @JvmStatic
        fun maskedMerge(prefix: Int, suffix: Int, mask: Int): Int {
            // Keeps prefix's bits outside mask and suffix's bits inside it, e.g. prefix 0xF3,
            // suffix 0x05, mask 0x0F gives 0xF5.
            return (prefix and mask.inv()) or (suffix and mask)
        }

        // Unlinks the matching entry from its bucket chain and returns its index, or -1 if it is absent.
        @JvmStatic
        fun findAndRemove(
            key: Any,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The low bits of the smeared hash pick the bucket; the high bits are compared against
            // each entry first, so most mismatches skip the key equality call.
            val hash: Int = ByteBufferEncoder.smearedHash(key)
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            // A bucket value of 0 means empty, which is why stored indexes are 1-based.
            if (next == 0) {
                return -1
            }
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                // Converts the 1-based link into a position in entries, keys and values.
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // With values null only the key must match; otherwise the value must be equal too,
                // so one specific key–value pair is removed.
                if ((entry and hashPrefixMask) == hashPrefix && ObjectsUtil.equal(
                        key,
                        keys[entryIndex]
                    ) && (values == null || ObjectsUtil.equal(
                        value,
                        values[entryIndex]
                    ))
                ) {
                    val newNext = entry and mask
                    // The chain head is unlinked by pointing the bucket at its successor; a later
                    // entry by rewriting the predecessor's link bits while keeping its hash
                    // prefix.
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                    } else {
                        entries[lastEntryIndex] = maskedMerge(entries[lastEntryIndex], newNext, mask)
                    }
                    // Only links change; the slots in entries, keys and values are not cleared by
                    // this method.
                    return entryIndex
                }
                // A link of 0 ends the chain.
                next = entry and mask
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }
    }

    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // The GifDrawable's underlying buffer is turned into a byte array and wrapped as a
        // resource.
        val buffer = toTranscode.get().buffer
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    override fun create(container: ComponentContainer): CommonComponent {
        // The SdkContext lookup's result is discarded, then zzss.zzb is called with a fixed string
        // before a new CommonComponent is returned.
        container.get(SdkContext::class.java)
        zzss.zzb("common")
        return CommonComponent()
    }
}
