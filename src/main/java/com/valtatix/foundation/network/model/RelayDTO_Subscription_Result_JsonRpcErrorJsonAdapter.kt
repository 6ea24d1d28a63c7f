/*
 * Converts a JSON-RPC error reply object with the keys "jsonrpc", "error" and "id" to and from
 * RelayDTO.Subscription.Result.JsonRpcError with Moshi. One adapter per key is taken from the
 * Moshi instance at construction and reused for both reading and writing. fromJson reads keys in
 * any order, skips unknown keys and rejects explicit nulls. It then builds the object with the
 * plain constructor, or, when "jsonrpc" was absent, with Kotlin's synthetic defaults constructor,
 * which it finds by reflection and caches. toJson writes all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Subscription_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscription.Result.JsonRpcError>() {
    /**
     * The key order fixes the indexes that selectName returns: "jsonrpc" is 0, "error" is 1, "id"
     * is 2, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter<RelayDTO.Error>(RelayDTO.Error::class.java,
            emptySet(), "error")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "id")

    @Volatile
    private var constructorCache: Constructor<RelayDTO.Subscription.Result.JsonRpcError>? = null

    /**
     * The capacity of 63 equals the length of the produced text: 21 characters for the prefix, 41
     * for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Subscription.Result.JsonRpcError").append(')')
    }

    override fun fromJson(reader: JsonReader): RelayDTO.Subscription.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Bit 0 stands for the jsonrpc parameter, the only one with a default. A set bit tells the
        // defaults constructor to use the default value, so all bits start set.
        var mask0 = -1
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader)
                    if (jsonrpc == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    // Clears bit 0, so mask0 becomes 0xfffffffe (-2) once "jsonrpc" has been read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                2 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"jsonrpc":…,"error":{…},"id":7} gives -2 and a direct call, while
        // {"error":{…},"id":7} leaves -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (error == null) {
                // "error" and "id" have no defaults, so a missing key fails even when "jsonrpc"
                // was present.
                throw Util.missingProperty("error", "error", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else RelayDTO.Subscription.Result.JsonRpcError(jsonrpc as String, error, id)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorCache
                    ?: RelayDTO.Subscription.Result.JsonRpcError::class.java.getDeclaredConstructor(
                            String::class.java,
                            RelayDTO.Error::class.java,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorCache = it }

            val error = if (error == null) { throw Util.missingProperty("error", "error", reader) } else error
            val id = if (id == null) { throw Util.missingProperty("id", "id", reader) } else id
            // jsonrpc can still be null here, but bit 0 of mask0 is set, so the constructor
            // substitutes its default. The final null fills the marker parameter that
            // distinguishes this constructor's signature.
            localConstructor.newInstance(
                    /* args[0] jsonrpc:kotlin.String = */ jsonrpc,
                    /* args[1] error:com.valtatix.foundation.network.model.RelayDTO.Error = */ error,
                    /* args[2] id:kotlin.Long = */ id,
                    /* args[3] (default bit mask) = */ mask0,
                    /* args[4] (default constructor marker) = */ null
            ) as RelayDTO.Subscription.Result.JsonRpcError
        }
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscription.Result.JsonRpcError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
