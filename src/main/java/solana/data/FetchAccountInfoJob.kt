/*
 * Fetches the lamport balance of the gateway's address as an AccountInfoModel; a null account
 * value or null lamports becomes zero.
 */
package solana.data

import app.transaction4.AccountInfoModel
import java.math.BigInteger

class FetchAccountInfoJob(private val gateway: SolanaDataGateway) {
    suspend fun run(): AccountInfoModel {
        val address = gateway.getAddress()
        return gateway.solanaApi
            .getAccount(address)
            .value?.lamports
            .let { AccountInfoModel(it ?: BigInteger.ZERO) }
    }
}
