/*
 * Converts JSON-RPC success responses between JSON objects and
 * EngineDO.JsonRpcResponse.JsonRpcResult using Moshi. fromJson reads id, jsonrpc and result, with
 * one String adapter serving both string fields. A bit mask records whether jsonrpc appeared, and
 * that choice decides between the direct constructor and the reflective defaults constructor,
 * which supplies jsonrpc's default when it is absent. toJson emits id, jsonrpc and result in that
 * order.
 */
package com.valtatix.sign.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EngineDO_JsonRpcResponse_JsonRpcResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<EngineDO.JsonRpcResponse.JsonRpcResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  /**
   * Holds the defaults constructor once it has been looked up, so later decodes without jsonrpc
   * skip the reflection; concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EngineDO.JsonRpcResponse.JsonRpcResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EngineDO.JsonRpcResponse.JsonRpcResult)"

  override fun fromJson(reader: JsonReader): EngineDO.JsonRpcResponse.JsonRpcResult {
    var id: Long? = null
    var jsonrpc: String? = null
    // Each value stays null until its key is read; after the loop, a null id or result means the
    // key was absent and raises missingProperty.
    var result: String? = null
    reader.beginObject()
    // Bit 1 is the jsonrpc flag: reading that key clears it, so -1 becomes -3 (0xfffffffd), while
    // the remaining bits stay set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Reuses the String adapter built for jsonrpc, since result is also a String; an
          // explicit JSON null fails with unexpectedNull.
          result = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets extra keys pass without breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means jsonrpc was supplied, so all three arguments exist and the constructor is
    // called directly.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EngineDO.JsonRpcResponse.JsonRpcResult(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc = jsonrpc as String,
          result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EngineDO.JsonRpcResponse.JsonRpcResult> =
          this.constructorRef ?:
          EngineDO.JsonRpcResponse.JsonRpcResult::class.java.getDeclaredConstructor(Long::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The mask and a null marker follow the three field arguments; a null jsonrpc is ignored
      // because its set bit selects the default.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc,
          result ?: throw Util.missingProperty("result", "result", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EngineDO.JsonRpcResponse.JsonRpcResult?) {
    // Passing null throws; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    jsonrpcAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    jsonrpcAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
