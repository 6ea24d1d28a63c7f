/*
 * Holds a Throwable mapper and small string, null-check and map helpers used through static calls.
 * Every kind of the mapper gives the same result: FlowResultMapper.wrapError applied to the error.
 */
package app.wallet.view

import app.wallet.litecoin.FlowResultMapper
import com.google.android.gms.internal.mlkit_common.zzbc
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.functions.Function
import java.util.Collections
import java.util.HashMap
import mn.l_2

class StringFormatHelper(@JvmField val kind: Int) : l_2<Throwable, Any> {

    override fun apply(it: Throwable) = when (kind) {
        1 -> FlowResultMapper.wrapError(it, "it", it)
        else -> FlowResultMapper.wrapError(it, "it", it)
    }

    companion object {
        @JvmStatic
        fun prependString(builder: StringBuilder, prefix: String) =
            java.lang.StringBuilder(prefix).append(builder.toString()).toString()

        @JvmStatic
        fun appendListWithSuffix(builder: StringBuilder, list: List<*>, suffix: String) =
            builder.append(list).append(suffix).toString()

        @JvmStatic
        fun requireNonNullMessage(i: Int, message: String) {
            if (i == 0) {
                // Passing null makes checkNotNullParameter throw with message as the parameter
                // name, so i of 0 always fails and any other i does nothing.
                Intrinsics.checkNotNullParameter(null, message)
            }
        }

        @JvmStatic
        fun putAnnotationMapping(
            key: zzbc,
            mapA: HashMap<Any?, Any?>,
            value: zzbc,
            mapB: HashMap<Any?, Any?>
        ) {
            // The entry is keyed by the annotation type of key, not by key itself.
            mapA[(key as java.lang.annotation.Annotation).annotationType()] = value
            Collections.unmodifiableMap(HashMap(mapB))
        }
    }
}
