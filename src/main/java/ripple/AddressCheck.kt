package ripple

/** [String.isValidAddress] in the call form the XRP deletion check uses (app.wallet8.DelegatingListener). */
fun isValidAddress(address: String): Boolean = address.isValidAddress()
