package app.ton

import app.json.primitives.JsonBuilder

/**
 * Lets decoding succeed when a response carries fields no model declares.
 */
val JsonSettings : (JsonBuilder) -> Unit = {
    it.ignoreUnknownKeys = true
}
