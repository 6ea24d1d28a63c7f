package app.transaction.mapping

import token.data.TokenAccount
import java.math.BigInteger

object SolanaTokensResponseMapper {
    /** Each mint's token balance, zero where the node gives none. */
    fun toBalances(from: Map<String, TokenAccount>): HashMap<String, BigInteger> {
        val balances = HashMap<String, BigInteger>()
        from.forEach { (mint, account) ->
            balances[mint] = account.balance?.toBigInteger() ?: BigInteger.ZERO
        }
        return balances
    }
}
