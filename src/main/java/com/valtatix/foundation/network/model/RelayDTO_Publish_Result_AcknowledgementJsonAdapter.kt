/*
 * Reads and writes a publish acknowledgement, an object with id, jsonrpc and result, as
 * RelayDTO.Publish.Result.Acknowledgement. fromJson collects the fields into locals and records in
 * mask0 whether jsonrpc was present, because that constructor parameter has a default. When
 * jsonrpc was read, the ordinary constructor is called. Otherwise a reflective default-arguments
 * constructor, cached in constructorRef, receives the mask so the class fills in the default
 * itself. id and result are required on both paths.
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

@Suppress("DEPRECATION")
internal class RelayDTO_Publish_Result_AcknowledgementJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.Publish.Result.Acknowledgement>() {
    /**
     * The constructor is looked up on the first read that lacks jsonrpc and is reused afterwards.
     * If two threads race, both may look it up, and either stored reference works.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Publish.Result.Acknowledgement>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "jsonrpc"
    )

    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "result"
    )

    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Result.Acknowledgement {
        var jsonrpc: String? = null
        var id: Long? = null
        var result: Boolean? = null
        // With all bits set, every defaultable parameter still takes its default; a bit is cleared
        // only when its property is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "jsonrpc",
                        "jsonrpc",
                        reader
                    )
                    // jsonrpc was given, so its default value is not needed
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> result = resultAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "result",
                    "result",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~(1 shl 1) is -3, which is only reached when jsonrpc was read, and that is also what
        // makes the cast below non-null. For {"id":1,"result":true}, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == (1 shl 1).inv()) {
            return RelayDTO.Publish.Result.Acknowledgement(
                id = id ?: throw missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result ?: throw missingProperty("result", "result", reader),
            )
        } else {
            // The synthetic default-arguments constructor fills in the missing jsonrpc
            val localConstructor: Constructor<RelayDTO.Publish.Result.Acknowledgement> =
                this.constructorRef ?: RelayDTO.Publish.Result.Acknowledgement::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // id and result are checked as arguments are built, so a missing one still throws
            // missingProperty. jsonrpc goes in as null, and the set bit 1 in mask0 makes the
            // constructor use its default. The trailing null fills the marker parameter, and the
            // argument order must match the getDeclaredConstructor list.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                jsonrpc,
                result ?: throw missingProperty("result", "result", reader),
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Result.Acknowledgement?) {
        // A null value is refused rather than written; wrapping this adapter with nullSafe() is
        // how null gets accepted.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 = 21 + 39 + 1, the exact length of the resulting text.
        return buildString(61) {
            append("GeneratedJsonAdapter(")
            append("RelayDTO.Publish.Result.Acknowledgement")
            append(')')
        }
    }
}
