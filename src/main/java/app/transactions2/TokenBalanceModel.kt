/*
 * Holds a token's identifier, raw integer balance and type string, all mutable.
 */
package app.transactions2

import java.math.BigInteger

data class TokenBalanceModel(
    var tokenId: String,
    var balance: BigInteger,
    var tokenType: String
)
