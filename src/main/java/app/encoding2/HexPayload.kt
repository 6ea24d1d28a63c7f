/*
 * Wraps a hex string and checks at construction that it decodes to 68 bytes.
 */
package app.encoding2

class HexPayload(private val rawHex: String) : Payload(rawHex) {

    override fun getRaw(): String = rawHex

    init {
        check(bytes.size == 68)
    }
}
