/*
 * Maps ResolveInvite replies to and from JSON objects. Unlike the sibling replies, the "value" key
 * holds a nested KeyServerResponse.ResolveInvite object. That object is decoded by its own adapter
 * and is required here. fromJson fills three locals while scanning names and checks the required
 * ones after endObject. toJson emits status, error and value in that order.
 */
package com.valtatix.android.keyserver.model

import com.valtatix.android.keyserver.model.KeyServerHttpResponse.Error
import com.valtatix.android.keyserver.model.KeyServerHttpResponse.ResolveInvite
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KeyServerHttpResponse_ResolveInviteJsonAdapter(moshi: Moshi) : JsonAdapter<ResolveInvite>() {
  public val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * This adapter handles the inner KeyServerResponse type, which is distinct from the outer
   * ResolveInvite it sits inside.
   */
  public val resolveInviteAdapter: JsonAdapter<KeyServerResponse.ResolveInvite> =
      moshi.adapter(KeyServerResponse.ResolveInvite::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): ResolveInvite {
    var status: String? = null
    var error: Error? = null
    // Named value_ to avoid clashing with the method's own naming, and it stays null until the
    // "value" key is seen.
    var value_: KeyServerResponse.ResolveInvite? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> error = nullableErrorAdapter.fromJson(reader)
        // A JSON null for value fails immediately, since value is required, not optional.
        2 -> value_ = resolveInviteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResolveInvite(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Both required fields are non-null by type, so only the receiver itself needs a null check.
   */
  public override fun toJson(writer: JsonWriter, value_: ResolveInvite?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.name("value")
    resolveInviteAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }

  /**
   * Capacity 57 equals 21 prefix characters plus 35 for the type name plus 1 for ')'.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("KeyServerHttpResponse.ResolveInvite").append(')') }
}
