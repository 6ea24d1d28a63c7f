package app.balances

import java.math.BigInteger

/** The balances the API answers for a wallet: its tokens and their amounts (app.fee.FeeViewBinder kind 6 picks one token's amount). */
interface BalanceApi {
    class Model {
        data class Balances(val tokens: List<Token>)
        data class Token(val id: String, val amount: BigInteger)
    }
}
