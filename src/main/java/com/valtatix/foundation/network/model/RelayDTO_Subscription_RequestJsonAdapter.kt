/*
 * Converts the subscription request to and from a JSON object with the keys id, jsonrpc, method
 * and params, using one adapter per value that is obtained from the Moshi instance at
 * construction. While reading, a bitmask records which of id, jsonrpc and method were supplied. If
 * all three are present, the primary constructor is called directly. Otherwise a default-argument
 * constructor, found by reflection and kept in a volatile field, receives the mask so the missing
 * ones take their defaults. params is required on both paths.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.network.model.RelayDTO.Subscription.Request
import com.valtatix.foundation.network.model.RelayDTO.Subscription.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelayDTO_Subscription_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {
    /**
     * The key order sets the indexes that selectName returns, and the when branches below depend
     * on them: 0 id, 1 jsonrpc, 2 method, 3 params.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "jsonrpc")

    private val paramsAdapter: JsonAdapter<Params> = moshi.adapter<Params>(Params::class.java, emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<Request>? = null

    override fun fromJson(reader: JsonReader): Request {
        val _request: Request
        // Starts at 0L rather than null because Long::class.java is the primitive long type, so
        // the reflective call below must unbox this value. The 0 is ignored whenever bit 0 still
        // marks id as defaulted.
        var value_: Long? = 0L
        reader.beginObject()
        // A set bit i means constructor parameter i takes its default, and id, jsonrpc and method
        // each clear their own bit once read.
        var mask0: Int = -1
        var str: String? = null
        var str2: String? = null
        var param: Params? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and discarded so the loop can go on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value_ = idAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    str = jsonrpcAdapter.fromJson(reader)
                    if (str == null) {
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // method is also a String, so it reuses the jsonrpc adapter.
                    str2 = jsonrpcAdapter.fromJson(reader)
                    if (str2 == null) {
                        throw Util.unexpectedNull("method", "method", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // params has no mask bit because it has no default. An explicit null fails
                    // here, and a missing key fails after the loop.
                    param = paramsAdapter.fromJson(reader)
                    if (param == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }

            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor
        if (mask0 == -8) {
            // -1 with bits 0, 1 and 2 cleared is -8, and bits are cleared only after a null check,
            // so these casts cannot fail.
            val longValue: Long = value_ as Long
            val jsonrpc: String = str as String
            val method: String = str2 as String
            if (param != null) {
                return Request(longValue, jsonrpc, method, param)
            }
            throw Util.missingProperty("params", "params", reader)
        }
        var constructor: Constructor<Request>? = this.constructorRef
        val objectsArr: Array<Any?>
        var i: Int
        if (constructor == null) {
            // For example, an object with only id gives -1 and ~1 = -2, so bits 1 and 2 stay set
            // and jsonrpc and method take their defaults.
            i = mask0
            constructor = Request::class.java.getDeclaredConstructor(Long::class.java, String::class.java, String::class.java, Params::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also<Constructor<Request>> {
                        this.constructorRef = it
                    }
        } else {
            i = mask0
        }
        if (param != null) {
            // Absent strings are passed as null and replaced according to the mask, and the
            // trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            objectsArr = arrayOf<Any?>(value_, str, str2, param, Integer.valueOf(i), null)
            _request = constructor.newInstance(*objectsArr)
        } else {
            throw Util.missingProperty("params", "params", reader)
        }
        return _request
    }

    override fun toJson(writer: JsonWriter, value: Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, in this fixed order, including ones that hold
        // default values.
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

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("GeneratedJsonAdapter(")
        sb.append("RelayDTO.Subscription.Request")
        sb.append(')')
        return sb.toString()
    }
}
