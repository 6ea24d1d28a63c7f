package app.model2

import java.math.BigInteger

/**
 * Holds the balances reported for one account. amountRaw is kept as BigInteger.
 */
data class BalanceUpdateModel(
    val accountId: Int,
    val balances: ArrayList<Balance>
) {
    data class Balance(
        val assetId: String,
        val amountRaw: BigInteger
    )
}
