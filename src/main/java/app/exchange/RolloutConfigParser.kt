/*
 * Reads one rollout parameter object from JSON into builder fields, and maps errors to
 * LoadState.Error values. a walks the object key by key, skips unknown keys, and requires both ids
 * inside rolloutVariant. apply keeps or drops the throwable depending on kind.
 */
package app.exchange

import android.util.JsonReader
import app.transfer.LoadState
import app.util.StringJoin
import io.reactivex.rxjava3.functions.Function
import j6.w_2
import j6.x_2
import java.io.IOException

class RolloutConfigParser(@JvmField val kind: Int) : Function<Any, Any>, k6.a_2.a_3<Any> {

    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any {
        val builder = w_2.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> {
                    val parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    builder.b = parameterKey
                }
                "templateVersion" -> {
                    builder.d = reader.nextLong()
                    // Bit 1 of e records that templateVersion was read: an e of 0 becomes 1, and
                    // any other bits are kept.
                    builder.e = (builder.e.toInt() or 1).toByte()
                }
                "rolloutVariant" -> {
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "variantId" -> {
                                variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            }
                            "rolloutId" -> {
                                rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                            }
                            else -> reader.skipValue()
                        }
                    }
                    // The nested object is closed before the check, so a missing id is only
                    // reported after all of rolloutVariant has been read.
                    reader.endObject()
                    if (rolloutId != null && variantId != null) {
                        builder.a = x_2(rolloutId, variantId)
                    } else {
                        // Each missing id name is appended with a leading space. With only
                        // rolloutId present the list is " variantId", which is passed with the
                        // prefix text to the exception.
                        val missing = StringBuilder()
                        if (rolloutId == null) {
                            missing.append(" rolloutId")
                        }
                        if (variantId == null) {
                            missing.append(" variantId")
                        }
                        throw IllegalStateException(StringJoin.prependString(missing, "Missing required properties:"))
                    }
                }
                "parameterValue" -> {
                    val parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    builder.c = parameterValue
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun apply(t: Any): Any {
        val error = t as Throwable
        return when (kind) {
            0 -> LoadState.Error(error)
            // Kind 1 drops the throwable and gives an error state with no cause.
            1 -> LoadState.Error(null)
            else -> LoadState.Error(error)
        }
    }

    companion object {
        @JvmStatic
        fun combineHash(hash: Int, multiplier: Int, flag: Boolean): Int {
            // Boolean hashCode is 1231 for true and 1237 for false, so hash 0, multiplier 31 and
            // true give 38161. Int overflow wraps silently.
            return (flag.hashCode() + hash) * multiplier
        }
    }
}
