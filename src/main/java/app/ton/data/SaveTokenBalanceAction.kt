/*
 * Stores a token's balance as a decimal string, keyed by the signed-in credential's id and the
 * token contract, through the gateway's fiatRates.
 */
package app.ton.data

import app.ton2.TonToken
import java.math.BigInteger

class SaveTokenBalanceAction(
    private val gateway: TonDataGateway,
    private val token: TonToken,
    private val balance: BigInteger
) {
    suspend fun execute() {
        val walletUid = gateway.credentialDao.getIdCredential()
        gateway.fiatRates.updateBalance(walletUid, token.contract, balance.toString())
    }
}
