package app.json.primitives

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Represents a literal `null` value in Json.
 *
 * Note that this element is a JSON analog of `null` value within the [JsonElement] hierarchy and has nothing to do with
 * `null` in terms of Kotlin nullability (such distinction is fundamental for Kotlin, but does not exist in JSON).
 */
@Serializable(with = JsonNullSerializer::class)
public object JsonNull : JsonPrimitive() {
    /**
     * Content is always this fixed text, so JsonNull carries no state.
     */
    private val NULL_CONTENT = "null"

    override val content: String
        get() = NULL_CONTENT

    /**
     * Returns the dedicated serializer so JsonNull encodes as a bare null.
     */
    public fun serializer(): KSerializer<JsonNull> {
        return JsonNullSerializer
    }
}
