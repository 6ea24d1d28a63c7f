/*
 * Converts an unsubscribe acknowledgement object with the keys "id", "jsonrpc" and "result" to and
 * from RelayDTO.Unsubscribe.Result.Acknowledgement. Only "jsonrpc" has a constructor default, so
 * reading tracks just that key in mask0 and requires "id" and "result" in every case. With
 * "jsonrpc" present the constructor is called directly. Without it, the synthetic defaults
 * constructor is found by reflection, cached in constructorCache and passed the mask. toJson
 * writes all three keys in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RelayDTO_Unsubscribe_Result_AcknowledgementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelayDTO.Unsubscribe.Result.Acknowledgement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val jsonrpcAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "jsonrpc")

  private val resultAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "result")

  @Volatile
  private var constructorCache: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Result.Acknowledgement").append(')')
  }

  override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Result.Acknowledgement {
    var id: Long? = null
    var jsonrpc: String? = null
    var result: Boolean? = null
    // Bit numbers follow constructor parameter positions, not option indexes. jsonrpc is parameter
    // 1, so it uses bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id has no default, so reading it leaves mask0 unchanged.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          jsonrpc = jsonrpcAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
              "jsonrpc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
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
    // 0xfffffffd (-3) means only bit 1 was cleared. For example, {"id":4,"result":true} keeps -1
    // and takes the reflective branch.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RelayDTO.Unsubscribe.Result.Acknowledgement(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          jsonrpc = jsonrpc as String,
          result = result ?: throw Util.missingProperty("result", "result", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RelayDTO.Unsubscribe.Result.Acknowledgement> = this.constructorCache
          ?: RelayDTO.Unsubscribe.Result.Acknowledgement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      localConstructor.newInstance(
          /* args[0] id:kotlin.Long = */ id ?: throw Util.missingProperty("id", "id", reader),
          /* args[1] jsonrpc:kotlin.String = */ jsonrpc,
          /* args[2] result:kotlin.Boolean = */ result ?: throw Util.missingProperty("result", "result", reader),
          /* args[3] (default bit mask) = */ mask0,
          /* args[4] (default constructor marker) = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RelayDTO.Unsubscribe.Result.Acknowledgement?) {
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
}
