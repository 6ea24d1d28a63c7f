package token

/** The token an asset is on its [network]: its contract [address] and [standard], null for a native coin. */
data class TokenInfo(val network: String, val address: String?, val standard: String?)
