package app.model2

import java.math.BigInteger

/**
 * Holds the balances reported for one account. amountRaw is kept as BigInteger.
 */
data class BalanceUpdateModel(
    val accountId: Int,
    val balances: ArrayList<Balance>
) {
    /** The changed balances, one per asset whose wallets are read again (app.fee.SwitchFunction1 kind 6). */
    val wallets: List<Balance> get() = balances

    data class Balance(
        val assetId: String,
        val amountRaw: BigInteger
    ) {
        /** The asset whose balance changed, as SwitchFunction1 kind 6 reads each entry's wallets by. */
        val id: String get() = assetId
    }
}
