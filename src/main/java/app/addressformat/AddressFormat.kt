package app.addressformat

import app.cashaddr.CashAddressCodec

/**
 * Whether a Bitcoin Cash address is a CashAddr written without its "bitcoincash:" prefix ("q..." or "p..."), which
 * must be re-encoded before the send's transaction builder reads it; prefixed and legacy ("1...", "3...") addresses
 * are read as they are.
 */
fun needsAddressConversion(address: String): Boolean {
    val text = address.trim().lowercase()
    return !text.startsWith(CashAddressCodec.PREFIX + ":") && (text.startsWith("q") || text.startsWith("p"))
}
