/*
 * Writes the JsonNull singleton as a bare null and reads it back only through Json decoders, so
 * any other input fails.
 */
package app.json.primitives

import app.json.checks.verifyJsonDecoder
import app.json.checks.verifyJsonEncoder
import app.json.exceptions.JsonDecodingError
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Singleton `null` serializer.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object JsonNullSerializer : KSerializer<JsonNull> {
    /**
     * An ENUM-kind descriptor named after the library's JsonNull type.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM)

    override fun serialize(encoder: Encoder, value: JsonNull) {
        verifyJsonEncoder(encoder)
        encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): JsonNull {
        decoder.verifyJsonDecoder()
        // decodeNotNullMark returns false when the next token is null; any other value throws
        // JsonDecodingError.
        if (!decoder.decodeNotNullMark()) return JsonNull
        throw JsonDecodingError("Expected 'null' literal")
    }
}
