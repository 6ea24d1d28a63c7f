/*
 * Converts a JSON-RPC unsubscribe request object with the keys "id", "jsonrpc", "method" and
 * "params" to and from RelayDTO.Unsubscribe.Request. "id", "jsonrpc" and "method" have constructor
 * defaults and are tracked in a bit mask while reading, while "params" is required. If all three
 * defaulted keys appear, fromJson calls the constructor directly; otherwise it calls the synthetic
 * defaults constructor, found by reflection and cached in constructorCache. The single String
 * adapter serves both "jsonrpc" and "method" when reading and writing.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Unsubscribe_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Unsubscribe.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "method", "params")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "jsonrpc")

  private val paramsAdapter: JsonAdapter<RelayDTO.Unsubscribe.Request.Params> =
      moshi.adapter<RelayDTO.Unsubscribe.Request.Params>(RelayDTO.Unsubscribe.Request.Params::class.java,
      emptySet(), "params")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Unsubscribe.Request>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request {
    // Starts at 0L rather than null so the primitive long slot of the reflective call gets a value
    // when "id" is absent. Mask bit 0 then makes the constructor use its default instead.
    var id: Long? = 0L
    var jsonrpc: String? = null
    var method: String? = null
    var params: RelayDTO.Unsubscribe.Request.Params? = null
    // Bits 0, 1 and 2 match the id, jsonrpc and method parameters, and each bit is cleared when
    // its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // method is also a String, so the jsonrpc adapter decodes it.
          method = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, which is reached only when all three defaulted
    // keys were read. For example, a request without "method" ends with 0xfffffffc (-4) and goes
    // to the reflective branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RelayDTO.Unsubscribe.Request(
          id = id!!,
          jsonrpc = jsonrpc as String,
          method = method as String,
          params = params ?: throw Util.missingProperty("params", "params", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelayDTO.Unsubscribe.Request> = this.constructorCache
          ?: RelayDTO.Unsubscribe.Request::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, RelayDTO.Unsubscribe.Request.Params::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // A null jsonrpc or method is passed with its mask bit still set, so the constructor
      // replaces it with the default value.
      localConstructor.newInstance(
          /* args[0] id:kotlin.Long = */ id,
          /* args[1] jsonrpc:kotlin.String = */ jsonrpc,
          /* args[2] method:kotlin.String = */ method,
          /* args[3] params:com.valtatix.foundation.network.model.RelayDTO.Unsubscribe.Request.Params = */ params ?: throw Util.missingProperty("params", "params", reader),
          /* args[4] (default bit mask) = */ mask0,
          /* args[5] (default constructor marker) = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.Unsubscribe.Request?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every property, including those that were defaulted when read, in the order id,
    // jsonrpc, method, params.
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
}
