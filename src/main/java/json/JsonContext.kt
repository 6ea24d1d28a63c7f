package json

import android.util.JsonWriter
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import java.io.Writer

/**
 * Firebase's JSON encoding context (the served, package-private JsonValueObjectEncoderContext) writing to [out] with the
 * given encoders; its package-private members are reached under their real names.
 */
class JsonContext(
    out: Writer,
    objectWriters: Map<Class<*>, ObjectEncoder<*>>,
    valueWriters: Map<Class<*>, ValueEncoder<*>>,
    fallback: ObjectEncoder<Any>,
    skipNulls: Boolean,
) {
    private val type = Class.forName("com.google.firebase.encoders.json.JsonValueObjectEncoderContext")

    private val context: Any = type.getDeclaredConstructor(
        Writer::class.java, Map::class.java, Map::class.java, ObjectEncoder::class.java, Boolean::class.javaPrimitiveType
    ).apply { isAccessible = true }.newInstance(out, objectWriters, valueWriters, fallback, skipNulls)

    /** The JSON writer the context writes through. */
    val writer: JsonWriter
        get() = type.getDeclaredField("jsonWriter").apply { isAccessible = true }.get(context) as JsonWriter

    /** Encodes [o] as the top-level value. */
    fun add(o: Any?) {
        call(type.getDeclaredMethod("add", Any::class.java, Boolean::class.javaPrimitiveType), o, false)
    }

    /** Ends the open objects and flushes the writer. */
    fun close() {
        call(type.getDeclaredMethod("close"))
    }

    private fun call(method: java.lang.reflect.Method, vararg args: Any?) {
        method.isAccessible = true
        try {
            method.invoke(context, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
