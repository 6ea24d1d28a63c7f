package json

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

/**
 * Firebase's JSON encoder configuration (the served JsonDataEncoderBuilder, whose encoder app.wallet5.WalletHelper's
 * encode is): the builder's registered encoders, read under their real (private) names.
 */
class JsonEncoderConfig(private val builder: JsonDataEncoderBuilder) {

    val objectWriters: Map<Class<*>, ObjectEncoder<*>> get() = read("objectEncoders")

    val valueWriters: Map<Class<*>, ValueEncoder<*>> get() = read("valueEncoders")

    val fallback: ObjectEncoder<Any> get() = read("fallbackEncoder")

    val skipNulls: Boolean get() = read("ignoreNullValues")

    @Suppress("UNCHECKED_CAST")
    private fun <T> read(name: String): T =
        JsonDataEncoderBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(builder) as T
}
