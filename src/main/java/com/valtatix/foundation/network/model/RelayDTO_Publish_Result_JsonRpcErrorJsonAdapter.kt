/*
 * Maps the error form of a publish result, an object with jsonrpc, error and id, to
 * RelayDTO.Publish.Result.JsonRpcError and back. The nested error object goes through whatever
 * adapter the Moshi instance supplies for RelayDTO.Error. fromJson clears a bit in mask0 when
 * jsonrpc is present, then chooses between the plain constructor and a cached reflective
 * constructor that supplies jsonrpc's default. error and id must be present, and a JSON null for
 * any of the three keys fails the read.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import java.lang.reflect.Constructor

internal class RelayDTO_Publish_Result_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Publish.Result.JsonRpcError>() {
    /**
     * The constructor is filled on the first read that lacks jsonrpc and reused afterwards; a
     * concurrent duplicate lookup only replaces it with an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Publish.Result.JsonRpcError>? = null

    /**
     * Positions 0, 1 and 2 match the when branches in fromJson, and the order of keys in the input
     * does not matter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")
    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "jsonrpc"
    )
    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(
        RelayDTO.Error::class.java,
        emptySet(),
        "error"
    )
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "jsonrpc",
                        "jsonrpc",
                        reader
                    )
                    // jsonrpc was given, so its default value is not needed
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> error = errorAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "error",
                    "error",
                    reader
                )

                // A repeated id key overwrites the earlier value, and null is rejected like the
                // other two fields.
                2 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~(1 shl 0) is -2. An input with all three keys leaves mask0 at -2 and takes this direct
        // path, while one without jsonrpc leaves -1 and goes reflective.
        if (mask0 == (1 shl 0).inv()) {
            return RelayDTO.Publish.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw missingProperty("error", "error", reader),
                id = id ?: throw missingProperty("id", "id", reader),
            )
        } else {
            // The synthetic default-arguments constructor fills in the missing jsonrpc
            val localConstructor: Constructor<RelayDTO.Publish.Result.JsonRpcError> =
                this.constructorRef ?: RelayDTO.Publish.Result.JsonRpcError::class.java.getDeclaredConstructor(
                    String::class.java,
                    RelayDTO.Error::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // error and id are checked before the call, jsonrpc may be null because bit 0 tells
            // the constructor to use its default, and the last two arguments are the mask and the
            // marker.
            return localConstructor.newInstance(
                jsonrpc,
                error ?: throw missingProperty("error", "error", reader),
                id ?: throw missingProperty("id", "id", reader),
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Result.JsonRpcError?) {
        // A null value is refused here; callers that need null support must wrap the adapter with
        // nullSafe().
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

    override fun toString(): String {
        // 58 = 21 + 36 + 1, the exact number of characters appended.
        return buildString(58) {
            append("GeneratedJsonAdapter(")
            append("RelayDTO.Publish.Result.JsonRpcError")
            append(')')
        }
    }
}
