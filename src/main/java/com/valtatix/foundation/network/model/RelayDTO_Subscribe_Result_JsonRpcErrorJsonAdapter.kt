/*
 * Converts a subscribe error reply, made of jsonrpc, an error object and an id, to and from
 * RelayDTO.Subscribe.Result.JsonRpcError. fromJson reads keys in any order and skips unknown ones.
 * Only jsonrpc has a default, tracked in bit 0 of the mask. With jsonrpc present the Kotlin
 * constructor is called directly; otherwise the synthetic default-argument constructor is called
 * through reflection so the default applies. error and id are required on both paths, and toJson
 * writes all three keys.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Subscribe_Result_JsonRpcErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Result.JsonRpcError>() {
    /**
     * Index 0 is jsonrpc, 1 is error and 2 is id, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val errorAdapter: JsonAdapter<RelayDTO.Error> = moshi.adapter(RelayDTO.Error::class.java, emptySet(), "error")

    /**
     * The adapter is resolved for the primitive long type, matching the id parameter in the
     * reflective constructor signature below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Caches the reflective constructor after its first lookup so decodes without jsonrpc skip the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.JsonRpcError {
        var result: RelayDTO.Subscribe.Result.JsonRpcError
        reader.beginObject()
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: Long? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // Clears bit 0, the only bit this adapter tracks.
                    mask = mask and 0xfffffffe.toInt()
                }
                // A JSON null for error or id throws here; a missing key is caught after the loop
                // by missingProperty.
                1 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // JSON with jsonrpc gives 0xfffffffe and the direct call; without it mask stays -1, and
        // the reflective call receives -1 with bit 0 set, so the constructor applies jsonrpc's
        // default.
        if (mask == 0xfffffffe.toInt()) {
            result = RelayDTO.Subscribe.Result.JsonRpcError(
                jsonrpc = jsonrpc as String,
                error = error ?: throw Util.missingProperty("error", "error", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
            )
        } else {
            var localConstructor: Constructor<RelayDTO.Subscribe.Result.JsonRpcError>? = this.constructorRef
            if (localConstructor == null) {
                // Parameter order follows the class: String, RelayDTO.Error and long, then the int
                // mask and the default-constructor marker.
                localConstructor = RelayDTO.Subscribe.Result.JsonRpcError::class.java.getDeclaredConstructor(
                    String::class.java,
                    RelayDTO.Error::class.java,
                    Long::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // jsonrpc may be null here; with bit 0 set, the synthetic constructor applies the
            // default.
            result = localConstructor.newInstance(
                jsonrpc,
                error ?: throw Util.missingProperty("error", "error", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Result.JsonRpcError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order jsonrpc, error, id, the same order as the options list.
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Subscribe.Result.JsonRpcError")
        append(')')
    }
}
