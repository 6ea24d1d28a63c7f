/*
 * Shared kotlinx.serialization setup that lets decoding skip JSON keys with no matching property.
 */
package app.ton

import kotlinx.serialization.json.JsonBuilder

val JsonSettings : (JsonBuilder) -> Unit = {
    it.ignoreUnknownKeys = true
}
