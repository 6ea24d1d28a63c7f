/*
 * Converts JSON-RPC error responses between JSON objects and EngineDO.JsonRpcResponse.JsonRpcError
 * using Moshi. fromJson reads the keys id, jsonrpc and error through per-field delegate adapters.
 * It tracks in a bit mask whether jsonrpc was supplied, then builds the object either directly or
 * through the Kotlin defaults constructor, so an absent jsonrpc takes its declared default. toJson
 * writes the same three keys in a fixed order.
 */
package com.valtatix.sign.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EngineDO_JsonRpcResponse_JsonRpcErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<EngineDO.JsonRpcResponse.JsonRpcError>() {
  /**
   * The order of these names fixes the selectName indices 0, 1 and 2 that the when in fromJson
   * matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "error")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val errorAdapter: JsonAdapter<EngineDO.JsonRpcResponse.JsonRpcErrorDetail> =
      moshi.adapter(EngineDO.JsonRpcResponse.JsonRpcErrorDetail::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<EngineDO.JsonRpcResponse.JsonRpcError>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EngineDO.JsonRpcResponse.JsonRpcError)"

  override fun fromJson(reader: JsonReader): EngineDO.JsonRpcResponse.JsonRpcError {
    // Fields start null so a key never seen can be reported as missing after the loop; a repeated
    // key simply overwrites the earlier value.
    var id: Long? = null
    var jsonrpc: String? = null
    var error: EngineDO.JsonRpcResponse.JsonRpcErrorDetail? = null
    reader.beginObject()
    // All bits start set; bit 1 (value 2) stands for the jsonrpc parameter and is cleared once
    // that key is read, turning -1 into -3, which is 0xfffffffd.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value fails here with unexpectedNull, while an
          // absent id fails later with missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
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
    // The mask equals -3 only when jsonrpc was read, so every argument is known and the plain
    // constructor is used; otherwise the synthetic constructor fills in jsonrpc's default.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EngineDO.JsonRpcResponse.JsonRpcError(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc = jsonrpc as String,
          error = error ?: throw Util.missingProperty("error", "error", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EngineDO.JsonRpcResponse.JsonRpcError> =
          this.constructorRef ?:
          EngineDO.JsonRpcResponse.JsonRpcError::class.java.getDeclaredConstructor(Long::class.java,
              String::class.java, EngineDO.JsonRpcResponse.JsonRpcErrorDetail::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing mask and null marker are the extra arguments the synthetic constructor takes;
      // jsonrpc is null here and replaced by its default because its mask bit is still set.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          error ?: throw Util.missingProperty("error", "error", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EngineDO.JsonRpcResponse.JsonRpcError?) {
    // Null values are refused; a caller that needs them wraps this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
