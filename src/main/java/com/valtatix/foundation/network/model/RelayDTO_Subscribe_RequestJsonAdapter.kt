/*
 * Converts the JSON object for a subscribe request to and from RelayDTO.Subscribe.Request with
 * Moshi, handing each field to an adapter resolved once in the constructor. fromJson reads keys in
 * any order, skips unknown ones and records which of id, jsonrpc and method were present in a bit
 * mask. If all three were present it calls the Kotlin constructor directly. Otherwise it calls the
 * class's synthetic default-argument constructor through reflection, passing the mask so that
 * absent fields take their declared defaults. toJson always writes all four keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Subscribe_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Request>() {
    /**
     * selectName returns the position of the key in this list, so 0 is id, 1 is jsonrpc, 2 is
     * method and 3 is params, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val paramsAdapter: JsonAdapter<RelayDTO.Subscribe.Request.Params> = moshi.adapter(RelayDTO.Subscribe.Request.Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Request>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request {
        var result: RelayDTO.Subscribe.Request
        reader.beginObject()
        // Starts at 0L rather than null because the reflective path passes it to a primitive long
        // parameter even when the key was absent, and reflection rejects null for a primitive.
        var id: Long? = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Subscribe.Request.Params? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would be left in
                    // the middle of the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0 (id); bit 1 is jsonrpc and bit 2 is method.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    method = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // params has no mask bit because it has no default: an explicit null throws here,
                // and an absent key throws missingProperty below.
                3 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when bits 0 to 2 were all cleared; for example, JSON with only id
        // and params leaves mask at 0xfffffffe and takes the reflective path.
        if (mask == 0xfffffff8.toInt()) {
            result = RelayDTO.Subscribe.Request(
                id = id as Long,
                jsonrpc = jsonrpc as String,
                method = method as String,
                params = params ?: throw Util.missingProperty("params", "params", reader)
            )
        } else {
            var localConstructor: Constructor<RelayDTO.Subscribe.Request>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the declared fields followed by the int mask and the
                // marker type that Kotlin adds to default-argument constructors.
                localConstructor = RelayDTO.Subscribe.Request::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    RelayDTO.Subscribe.Request.Params::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            result = localConstructor.newInstance(
                id,
                jsonrpc,
                method,
                params ?: throw Util.missingProperty("params", "params", reader),
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Request?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; callers wanting null output must
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("method")
        jsonrpcAdapter.toJson(writer, value.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Subscribe.Request")
        append(')')
    }
}
