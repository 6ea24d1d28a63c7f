/*
 * Wraps a hex string with no length check; bytes decode on first access.
 */
package app.encoding2

class RawPayload(private val rawHex: String) : Payload(rawHex) {

    override fun getRaw(): String = rawHex
}
