/*
 * Serializes UnregisterIdentity replies to JSON and parses them back. Parsing loops over the
 * object's names and dispatches by the index that selectName returns. Unknown names are dropped
 * along with their values. Status is the only required field. Writing always emits status, error
 * and value in that order.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerHttpResponse.Error
import com.valtatix.android.keyserver.model.KeyServerHttpResponse.UnregisterIdentity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_UnregisterIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<UnregisterIdentity>() {
  /**
   * Positions here (0 status, 1 error, 2 value) drive the when branches in fromJson.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  public val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")

  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): UnregisterIdentity {
    var status: String? = null
    var error: Error? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched name assigns its local, so a repeated key keeps the last value.
      when (reader.selectName(options)) {
        // A present-but-null status is an error here, separate from the missing-status check after
        // the loop.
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
    // error and value pass through as read, null when absent.
    return UnregisterIdentity(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value
    )
  }

  /**
   * This throws for null input; a nullSafe wrapper is needed to emit JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: UnregisterIdentity?) {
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
   * 62 is the exact length of the built string: 21 + 40 for the type name + 1.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.UnregisterIdentity").append(')') }
}
