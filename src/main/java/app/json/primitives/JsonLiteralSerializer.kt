/*
 * Writes a JsonLiteral by choosing the narrowest encoding its text allows, and reads one by
 * decoding a whole JSON element that must be a literal. Both directions reject encoders and
 * decoders that are not Json first.
 */
package app.json.primitives

import app.json.checks.verifyJsonDecoder
import app.json.checks.verifyJsonEncoder
import app.json.errors.JsonDecodingErrors
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [KSerializer] for [JsonLiteral]. Serialization is limited to the [Json] format and delegates to type-specific methods.
 */
@OptIn(ExperimentalSerializationApi::class)
public object JsonLiteralSerializer : KSerializer<JsonLiteral> {
    /**
     * Declared as a string primitive even though serialize may emit numbers or booleans.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        verifyJsonEncoder(encoder)
        // Order matters: quoted strings and inline-typed literals keep their text, then long,
        // unsigned long, double and boolean are tried, so unquoted 5 goes out as a long and 1.5 as
        // a double.
        when {
            value.isString -> {
                encoder.encodeString(value.content)
            }

            value.inlineDescriptor != null -> {
                encoder.encodeInline(value.inlineDescriptor).encodeString(value.content)
            }

            value.longOrNull != null -> {
                val checkedValue = checkNotNull(value.longOrNull)
                encoder.encodeLong(checkedValue)
            }

            // Values above Long.MAX_VALUE still fit ULong and go out as the same 64-bit pattern,
            // so 18446744073709551615 is written as -1.
            value.content.toULongOrNull() != null -> {
                val checkedValue = checkNotNull(value.content.toULongOrNull())
                encoder.encodeInline(ULong.serializer().descriptor).encodeLong(checkedValue.toLong())
            }

            value.doubleOrNull != null -> {
                val checkedValue = checkNotNull(value.doubleOrNull)
                encoder.encodeDouble(checkedValue)
            }

            value.booleanOrNull != null -> {
                val checkedValue = checkNotNull(value.booleanOrNull)
                encoder.encodeBoolean(checkedValue)
            }

            else -> {
                encoder.encodeString(value.content)
            }
        }
    }

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val input = decoder.verifyJsonDecoder()
        val result = input.decodeJsonElement()
        // An object or array raises a decoding error with offset -1 and the element's text.
        return result as? JsonLiteral ?: throw JsonDecodingErrors.create(-1, "Unexpected JSON element, expected JsonLiteral, had ${result::class}", result.toString())
    }
}
