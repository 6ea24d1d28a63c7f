package app.ton2

/**
 * True only if the address parser accepts the string; any parse exception gives false.
 */
fun String.isValidAddress(): Boolean {
    return try {
        yt.e_2.i(this)
        true
    } catch (e: Exception) {
        false
    }
}
