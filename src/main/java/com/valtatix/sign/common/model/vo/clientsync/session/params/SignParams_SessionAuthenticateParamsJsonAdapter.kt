/*
 * Converts SignParams.SessionAuthenticateParams to and from a JSON object with three required
 * keys: "requester", "authPayload" and "expiryTimestamp". Each value is delegated to an adapter
 * fetched from Moshi when this adapter is built, so nested objects are parsed by their own
 * adapters. fromJson fills nullable locals as keys arrive, in any order, and builds the result
 * only after the object ends. A JSON null value fails immediately, and an absent key fails at
 * construction.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.common.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.common.Requester
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_SessionAuthenticateParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignParams.SessionAuthenticateParams>() {
  /**
   * The position in this list is the index that selectName returns and that the when branches
   * match: 0, 1 or 2, with -1 for unknown keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requester", "authPayload",
      "expiryTimestamp")

  private val requesterAdapter: JsonAdapter<Requester> = moshi.adapter(Requester::class.java,
      emptySet(), "requester")

  private val authPayloadAdapter: JsonAdapter<PayloadParams> =
      moshi.adapter(PayloadParams::class.java, emptySet(), "authPayload")

  private val expiryTimestampAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiryTimestamp")

  override fun fromJson(reader: JsonReader): SignParams.SessionAuthenticateParams {
    var requester: Requester? = null
    var authPayload: PayloadParams? = null
    // Nullable locals let the code detect keys that never appeared; the last occurrence of a
    // duplicate key wins.
    var expiryTimestamp: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requester = requesterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requester",
            "requester", reader)
        1 -> authPayload = authPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "authPayload", "authPayload", reader)
        2 -> expiryTimestamp = expiryTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTimestamp", "expiryTimestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so with several keys absent, the error names the
    // first of requester, authPayload and expiryTimestamp.
    return SignParams.SessionAuthenticateParams(
        requester = requester ?: throw Util.missingProperty("requester", "requester", reader),
        authPayload = authPayload ?: throw Util.missingProperty("authPayload", "authPayload", reader),
        expiryTimestamp = expiryTimestamp ?: throw Util.missingProperty("expiryTimestamp", "expiryTimestamp", reader)
    )
  }

  /**
   * Writes all three keys in a fixed order regardless of the order they were read in; a null value
   * needs a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: SignParams.SessionAuthenticateParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requester")
    requesterAdapter.toJson(writer, value.requester)
    writer.name("authPayload")
    authPayloadAdapter.toJson(writer, value.authPayload)
    writer.name("expiryTimestamp")
    expiryTimestampAdapter.toJson(writer, value.expiryTimestamp)
    writer.endObject()
  }

  /**
   * A capacity of 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("SignParams.SessionAuthenticateParams").append(')')
  }
}
