/*
 * apply adds the second collection to the end of the first list, changing that list in place, and
 * returns the same list, so it works as an accumulator for zip or reduce steps. The companion
 * holds static helpers that apply never calls: one records an annotation and builds a value, one
 * joins a key, one adds two entries and one writes four strings.
 */
package app.cardano

import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_common.zzbc
import combination.BalanceCombiner
import combination.EntryList
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import java.io.Writer
import java.util.Collections
import java.util.HashMap

class ListMerger : BiFunctionStep<Any, Any, Any> {
    companion object {
        @JvmStatic
        fun buildAnnotation(keyAnnotation: zzbc, namedPair: HashMap<Any, Any>, namedValue: zzbc, params: HashMap<Any, Any>,
                        modelType: Int): zzbc {
            // The map is keyed by the annotation type of keyAnnotation. A keyAnnotation that is
            // not a java.lang.annotation.Annotation throws ClassCastException here, before
            // anything else runs.
            namedPair[(keyAnnotation as java.lang.annotation.Annotation).annotationType(
            )] = namedValue
            Collections.unmodifiableMap(
                HashMap(params)
            )
            // The return value comes only from a new zzay given modelType. Neither namedPair nor
            // params takes part in it.
            val obj = zzay()
            obj.zza(modelType)
            return obj.zzb()
        }

        @JvmStatic
        fun buildKey(discriminator: String, id: Int, entityType: String, hashType: String, fromId: Int):
                StringBuilder {
            // The order of parts differs from the order of parameters: fromId goes before
            // hashType. For example, ("a", 1, "t", "h", 2) gives "a1t2h". There are no separators,
            // so different inputs can give the same text.
            return StringBuilder(discriminator).append(
                id
            ).append(entityType).append(fromId).append(
                hashType
            )
        }

        @JvmStatic
        fun addTwoEntries(key: BalanceCombiner.Hash, entry: BalanceCombiner.Input,
                              entries: EntryList,
                              key2: BalanceCombiner.Hash, entry2: BalanceCombiner.Input) {
            // Two entries are appended in a fixed order, first key with entry and then key2 with
            // entry2.
            entries.add(
                BalanceCombiner.entry(
                    key,
                    entry
                )
            )
            entries.add(
                BalanceCombiner.entry(
                    key2,
                    entry2
                )
            )
        }

        @JvmStatic
        fun writeFourStrings(writer: Writer, value1: String, value2: String,
                        anotherValue1: String,
                        anotherValue2: String) {
            // The strings are written in the order of the arguments, with no separators. Flushing
            // and closing are left to the caller.
            writer.write(value1)
            writer.write(value2)
            writer.write(anotherValue1)
            writer.write(anotherValue2)
        }
    }

    override fun apply(t: Any, u: Any): Any {
        // The cast needs a mutable list. The caller's list is changed and returned rather than
        // copied.
        val targetList = t as MutableList<Any?>
        targetList.addAll(u as Collection<Any?>)
        return targetList
    }


}
