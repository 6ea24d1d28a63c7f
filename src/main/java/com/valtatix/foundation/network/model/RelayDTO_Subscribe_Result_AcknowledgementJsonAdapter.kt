/*
 * Converts a successful subscribe reply, carrying id, jsonrpc and a result holding a
 * SubscriptionId, to and from RelayDTO.Subscribe.Result.Acknowledgement. fromJson reads keys in
 * any order and skips unknown ones. Only jsonrpc has a default, so the mask tracks that single
 * field. With jsonrpc present the Kotlin constructor is called directly; without it the synthetic
 * default-argument constructor is called through reflection so the default applies. id and result
 * are required on both paths, and toJson writes all three keys.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ttl.SubscriptionId

internal class RelayDTO_Subscribe_Result_AcknowledgementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Result.Acknowledgement>() {
    /**
     * Index 0 is id, 1 is jsonrpc and 2 is result, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    /**
     * The SubscriptionIdAdapter qualifier directs Moshi to the adapter registered for
     * SubscriptionId under that annotation.
     */
    private val resultAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter(SubscriptionId::class.java, setOf(SubscriptionIdAdapter.Qualifier()), "result")

    /**
     * Holds the reflective constructor after its first lookup so decodes without jsonrpc reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<RelayDTO.Subscribe.Result.Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Result.Acknowledgement {
        var result: RelayDTO.Subscribe.Result.Acknowledgement
        reader.beginObject()
        // Starts as null, so a missing id throws missingProperty on either construction path.
        var id: Long? = null
        var jsonrpc: String? = null
        // Named result_ so it does not collide with the local result that holds the built object.
        var result_: SubscriptionId? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    // Clears bit 1, the only bit this adapter uses, so bit 0 stays set.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> result_ = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // JSON containing jsonrpc yields 0xfffffffd and the direct call; JSON without it leaves
        // mask at -1, and the reflective call receives -1 with bit 1 set, so the constructor fills
        // in jsonrpc's default.
        if (mask == 0xfffffffd.toInt()) {
            result = RelayDTO.Subscribe.Result.Acknowledgement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc = jsonrpc as String,
                result = result_ ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            var localConstructor: Constructor<RelayDTO.Subscribe.Result.Acknowledgement>? = this.constructorRef
            if (localConstructor == null) {
                // Signature is long, String, SubscriptionId, then the int mask and the
                // default-constructor marker.
                localConstructor = RelayDTO.Subscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    SubscriptionId::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The required fields are checked before the call, so a missing id or result throws
            // missingProperty instead of reaching the constructor.
            result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                jsonrpc,
                result_ ?: throw Util.missingProperty("result", "result", reader),
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Result.Acknowledgement?) {
        // Null is rejected; nullSafe() is needed to write JSON null.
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

    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Subscribe.Result.Acknowledgement")
        append(')')
    }
}
