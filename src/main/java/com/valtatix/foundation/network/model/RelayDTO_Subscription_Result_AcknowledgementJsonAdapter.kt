/*
 * Converts an acknowledgement, made up of id, jsonrpc and a boolean result, to and from JSON. Only
 * jsonrpc has a default, so reading tracks it as bit 1 of a mask. If jsonrpc was read, the primary
 * constructor is called. If not, a default-argument constructor found by reflection receives the
 * mask and fills in jsonrpc. That constructor is found the first time it is needed and kept in a
 * volatile field, while id and result are required on both paths.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Subscription.Result.Acknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscription_Result_AcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<Acknowledgement>() {
    /**
     * selectName returns 0 for id, 1 for jsonrpc and 2 for result, which matches the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "jsonrpc")

    private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<Acknowledgement>? = null

    override fun fromJson(reader: JsonReader): Acknowledgement {
        val acknowledgement: Acknowledgement
        // Left null until read, with no zero placeholder, because both paths check it before any
        // constructor call.
        var value_: Long? = null
        reader.beginObject()
        // Only bit 1 is ever cleared here, and id and result are checked for absence directly
        // instead.
        var mask0: Int = -1
        var str: String? = null
        var value_2: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value_ = idAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    str = jsonrpcAdapter.fromJson(reader)
                    if (str == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    value_2 = resultAdapter.fromJson(reader)
                    if (value_2 == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }

            }
        }
        reader.endObject()
        // The defaulted "jsonrpc" property was present: use the primary constructor
        if (mask0 == -3) {
            // -1 with bit 1 cleared is -3, so jsonrpc was read and the cast below holds. id and
            // result still need their own checks.
            if (value_ == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            val longValue: Long = value_
            val jsonrpc: String = str as String
            if (value_2 != null) {
                return Acknowledgement(longValue, jsonrpc, value_2)
            }
            throw Util.missingProperty("result", "result", reader)
        }
        var constructor: Constructor<Acknowledgement>? = this.constructorRef
        val objectsArr: Array<Any?>
        var i: Int
        if (constructor == null) {
            // For example, an object holding only id and result leaves the mask at -1, so bit 1
            // stays set and the constructor substitutes jsonrpc's default.
            i = mask0
            val java: Class<Acknowledgement> = Acknowledgement::class.java
            // The parameter types are primitive long, boolean and int plus the marker type, so the
            // boxed values in the array are unboxed on the call.
            constructor = java.getDeclaredConstructor(Long::class.java, String::class.java, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        } else {
            i = mask0
        }
        if (value_ == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (value_2 == null) {
            throw Util.missingProperty("result", "result", reader)
        } else {
            // str is null whenever jsonrpc was absent, and the trailing null fills the marker
            // parameter.
            objectsArr = arrayOf<Any?>(value_, str, value_2, i, null)
            acknowledgement = constructor.newInstance(*objectsArr)
            return acknowledgement
        }
    }

    override fun toJson(writer: JsonWriter, value: Acknowledgement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written in this order, including jsonrpc when it holds its default.
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        jsonrpcAdapter.toJson(writer, value.jsonrpc)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("GeneratedJsonAdapter(")
        sb.append("RelayDTO.Subscription.Result.Acknowledgement")
        sb.append(')')
        return sb.toString()
    }
}
