/*
 * Converts between JSON objects with id, jsonrpc, method and params keys and
 * RelayDTO.Publish.Request values for Moshi. One String adapter serves both jsonrpc and method,
 * and params is delegated to the adapter for RelayDTO.Publish.Request.Params. fromJson clears bits
 * 0, 1 and 2 of mask0 as id, jsonrpc and method are read. When all three are present it calls the
 * plain constructor; otherwise a cached reflective constructor lets Kotlin default the absent
 * ones. params is required on both paths.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Publish_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Publish.Request>() {
    /**
     * The case numbers in fromJson follow this order: id 0, jsonrpc 1, method 2, params 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method",
        "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Publish.Request.Params> =
        moshi.adapter(RelayDTO.Publish.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<RelayDTO.Publish.Request>? = null

    public override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request {
        // This starts as 0L rather than null so it can be passed to the reflective constructor as
        // a primitive long when the key is absent; its bit stays set, so that value is ignored.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Publish.Request.Params? = null
        reader.beginObject()
        // Bit 0 is id, bit 1 is jsonrpc and bit 2 is method, matching their constructor positions.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    // Clears bit 1; after both id and jsonrpc are read, the mask is 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                            "method", reader)
                    // Clears bit 2; if only method was present, the mask is 0xfffffffb, leaving
                    // bits 0 and 1 set so id and jsonrpc get their defaults.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null for params throws here; an absent params throws after the loop.
                    params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
                            "params", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so it matches only when id, jsonrpc and
        // method were all read; their casts cannot fail on this path.
        return if (mask0 == 0xfffffff8.toInt()) {
            RelayDTO.Publish.Request(
                id = id as Long,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            val localConstructor = constructorRef ?:
                    RelayDTO.Publish.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, RelayDTO.Publish.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Absent fields are passed as 0L or null, and the set bits in mask0 make Kotlin
            // replace them with defaults; the final null fills the marker parameter.
            localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.Publish.Request?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * The capacity 46 is 21 + 24 + 1, the exact length of the text.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Publish.Request").append(')') }
}
