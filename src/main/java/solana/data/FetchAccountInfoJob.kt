package solana.data

import app.transaction4.AccountInfoModel
import java.math.BigInteger

class FetchAccountInfoJob(private val gateway: SolanaDataGateway) {
    suspend fun run(): AccountInfoModel {
        val address = gateway.publicKeySingle().blockingGet().address
        // A missing account value or lamports field becomes zero, never null.
        return gateway.accountApi
            .getAccount(address)
            .value?.lamports
            .let { AccountInfoModel(it ?: BigInteger.ZERO) }
    }
}
