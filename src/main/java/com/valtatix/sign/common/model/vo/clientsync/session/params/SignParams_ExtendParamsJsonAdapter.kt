/*
 * Maps SignParams.ExtendParams to and from a JSON object with a single required "expiry" number,
 * ignoring any other keys.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_ExtendParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignParams.ExtendParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiry")

  private val expiryAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiry")

  override fun fromJson(reader: JsonReader): SignParams.ExtendParams {
    // Kept as nullable so that an absent key is not mistaken for 0 and is reported by
    // missingProperty after endObject.
    var expiry: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expiry = expiryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
            "expiry", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignParams.ExtendParams(
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader)
    )
  }

  /**
   * Writes "expiry" every time; a null value throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SignParams.ExtendParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiry")
    expiryAdapter.toJson(writer, value.expiry)
    writer.endObject()
  }

  /**
   * A capacity of 45 is the exact length: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SignParams.ExtendParams").append(')')
  }
}
