/*
 * Converts between JSON objects with id, jsonrpc and result keys and
 * RelayDTO.BatchSubscribe.Result.Acknowledgement values for Moshi. fromJson reads the object in
 * one pass, keeping each known field in a local and clearing a bit in mask0 when jsonrpc appears.
 * After the object closes, it builds the value through the plain constructor if jsonrpc was read.
 * Otherwise it uses a cached reflective constructor that lets Kotlin supply jsonrpc's default.
 * toJson always writes all three fields in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_BatchSubscribe_Result_AcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.BatchSubscribe.Result.Acknowledgement>() {
    /**
     * selectName returns a position in this list, so the order of these names must match the case
     * numbers 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jsonrpc")

    private val resultAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "result")

    /**
     * This is looked up on the first object that lacks jsonrpc and then reused; if two threads
     * race, both may look it up, and each stores a handle to the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.BatchSubscribe.Result.Acknowledgement>? = null

    public override fun fromJson(reader: JsonReader): RelayDTO.BatchSubscribe.Result.Acknowledgement {
        var id: Long? = null
        var jsonrpc: String? = null
        var result: List<String>? = null
        reader.beginObject()
        // Every bit starts set, and a set bit tells the defaults-taking constructor to use that
        // parameter's default; only bit 1 (jsonrpc) is ever cleared, while id and result are
        // checked for presence after the loop.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of being stored, and a repeated key
                    // overwrites the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
                            "jsonrpc", reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd, which marks jsonrpc as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
            }
        }
        reader.endObject()
        // Equality means jsonrpc was read, so all three values go to the plain constructor; a
        // missing id or result still throws, but only after the whole object has been consumed.
        return if (mask0 == 0xfffffffd.toInt()) {
            RelayDTO.BatchSubscribe.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            val localConstructor = constructorRef ?:
                    RelayDTO.BatchSubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // On this path jsonrpc is null and mask0 is still -1, so Kotlin fills in jsonrpc's
            // default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc,
                result ?: throw Util.missingProperty("result", "result", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.BatchSubscribe.Result.Acknowledgement?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value_.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * The capacity 68 is the exact length of the text: 21 characters of prefix, 46 of type name
     * and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("RelayDTO.BatchSubscribe.Result.Acknowledgement")
            .append(')') }
}
