/*
 * Reports whether AddressEncoder.parse accepts the string without throwing.
 */
package app.ton2

import app.ton.data.AddressEncoder

fun String.isValidAddress(): Boolean {
    return try {
        AddressEncoder.parse(this)
        true
    } catch (e: Exception) {
        false
    }
}
