/*
 * Converts SignParams.DeleteParams to and from a JSON object with the keys "code" and "message",
 * using Moshi adapters obtained once at construction. While reading, a bit mask records whether
 * "code" appeared. If it did, the data class constructor is called directly. If not, a reflective
 * default-arguments constructor is looked up once, cached, and used so that code gets its declared
 * default. "message" is always required.
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignParams_DeleteParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignParams.DeleteParams>() {
  /**
   * The order of these names fixes the indices returned by selectName: 0 is "code", 1 is
   * "message", and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<SignParams.DeleteParams>? = null

  override fun fromJson(reader: JsonReader): SignParams.DeleteParams {
    var code = 0
    var message: String? = null
    // A set bit marks a parameter left to its default; starting at -1 leaves all bits set until
    // "code" clears bit 0.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once "code" is read, the mask is -2, so every argument is known. For example,
    // {"message":"x"} leaves mask0 at -1 and takes the reflective branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      SignParams.DeleteParams(
          code = code,
          message = message ?: throw Util.missingProperty("message", "message", reader)
      )
    } else {
      val localConstructor: Constructor<SignParams.DeleteParams>? = this.cachedConstructor
      if (localConstructor == null) {
        // The mask and marker arguments let bit 0 override the placeholder 0 with the declared
        // default for code.
        SignParams.DeleteParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.cachedConstructor = it }
      } else {
        localConstructor
      }.newInstance(code, message
          ?: throw Util.missingProperty("message", "message", reader), mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SignParams.DeleteParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SignParams.DeleteParams").append(')')
  }
}
