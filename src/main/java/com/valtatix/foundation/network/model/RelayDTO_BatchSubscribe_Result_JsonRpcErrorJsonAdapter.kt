/*
 * Converts between JSON objects with jsonrpc, error and id keys and
 * RelayDTO.BatchSubscribe.Result.JsonRpcError values for Moshi. The nested error object is handed
 * to a RelayDTO.Error adapter obtained from the same Moshi instance. fromJson tracks whether
 * jsonrpc appeared in bit 0 of mask0. That bit decides between the plain constructor and a cached
 * reflective one that lets Kotlin default jsonrpc. error and id are required either way.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.JsonRpcError>() {
    /**
     * The case numbers in fromJson follow this order: 0 is jsonrpc, 1 is error and 2 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java,
        emptySet(), "error")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * This is found by reflection only when jsonrpc is absent, and it is kept for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.BatchSubscribe.Result.JsonRpcError>? = null

    public override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Result.JsonRpcError {
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        reader.beginObject()
        // The value starts at -1 with all bits set; bit 0 stands for jsonrpc, the first
        // constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, which records that jsonrpc was
                    // present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for error throws at once; an absent error throws only after
                    // endObject.
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                }
                2 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
            }
        }
        reader.endObject()
        // Equality means jsonrpc was read, so the direct constructor can take every field and no
        // reflection is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            RelayDTO.BatchSubscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            val localConstructor = constructorRef ?:
                    RelayDTO.BatchSubscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(String::class.java, RelayDTO.Error::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Here jsonrpc is null with bit 0 still set, so its default is used; mask0 and the
            // null marker fill the last two constructor parameters.
            localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.BatchSubscribe.Result.JsonRpcError?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity 65 is 21 prefix characters plus the 43-character type name plus the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.JsonRpcError")
            .append(')') }
}
