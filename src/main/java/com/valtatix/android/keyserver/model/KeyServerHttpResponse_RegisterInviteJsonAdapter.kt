/*
 * Reads and writes RegisterInvite replies as JSON objects with the keys "status", "error" and
 * "value". Each key read is looked up in the options table and decoded by the matching nested
 * adapter. Unmatched keys are skipped. The object is built once the closing brace is consumed.
 * Status must be present and non-null, and the other two default to null.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerHttpResponse.Error
import com.valtatix.android.keyserver.model.KeyServerHttpResponse.RegisterInvite
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_RegisterInviteJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterInvite>() {
  /**
   * The index of each name here is the branch number used in fromJson.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  public val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): RegisterInvite {
    var status: String? = null
    var error: Error? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key leaves the last value seen.
      when (reader.selectName(options)) {
        // This throws for status written as null; a status left out is caught at construction
        // below.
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
    return RegisterInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value
    )
  }

  /**
   * Writing null needs a null-safe wrapper around this adapter; here it throws.
   */
  public override fun toJson(writer: JsonWriter, value_: RegisterInvite?) {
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
   * 58 is the final length: 21 for the prefix, 36 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.RegisterInvite").append(')') }
}
