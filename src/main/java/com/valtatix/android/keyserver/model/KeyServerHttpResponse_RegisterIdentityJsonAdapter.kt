/*
 * Converts RegisterIdentity replies between JSON objects and Kotlin values with Moshi. fromJson
 * reads each name once, matches it against the options table and passes the value to the matching
 * nested adapter. toJson writes the three names back in a fixed order. Only "status" is required;
 * "error" and "value" may be absent or null.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerHttpResponse.Error
import com.valtatix.android.keyserver.model.KeyServerHttpResponse.RegisterIdentity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_RegisterIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterIdentity>() {
  /**
   * selectName returns the position in this list (status 0, error 1, value 2), so the order here
   * must match the when branches.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  public val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): RegisterIdentity {
    var status: String? = null
    var error: Error? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for status fails here, while a missing status fails only after the
        // loop.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        2 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterIdentity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value
    )
  }

  /**
   * A null argument is rejected instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RegisterIdentity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }

  /**
   * The capacity of 60 is the exact result length: 21 prefix characters, 38 for the type name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterIdentity").append(')') }
}
