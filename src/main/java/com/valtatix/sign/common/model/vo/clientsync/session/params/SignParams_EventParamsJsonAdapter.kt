/*
 * Reads and writes SignParams.EventParams as a JSON object with the keys "event" and "chainId",
 * each handled by an adapter taken from Moshi at construction. Both keys are required. A JSON null
 * for either throws unexpectedNull inside the loop. An absent key throws missingProperty only
 * after the whole object is consumed. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignParams_EventParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignParams.EventParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "chainId")

  private val eventAdapter: JsonAdapter<SessionEventVO> = moshi.adapter(SessionEventVO::class.java,
      emptySet(), "event")

  private val chainIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "chainId")

  override fun fromJson(reader: JsonReader): SignParams.EventParams {
    var event: SessionEventVO? = null
    var chainId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> chainId = chainIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId",
            "chainId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so when both keys are absent the error names "event".
    return SignParams.EventParams(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        chainId = chainId ?: throw Util.missingProperty("chainId", "chainId", reader)
    )
  }

  /**
   * Both keys are always written in this fixed order; to serialize a null value, wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SignParams.EventParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.name("chainId")
    chainIdAdapter.toJson(writer, value.chainId)
    writer.endObject()
  }

  /**
   * A capacity of 44 is the exact length: 21 characters for the prefix, 22 for the type name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SignParams.EventParams").append(')')
  }
}
