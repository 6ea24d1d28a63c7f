/*
 * Writes the model's balance to the wallet row for the account id from credentialDao; no other
 * field of the model is read.
 */
package solana.data

import app.transaction4.AccountInfoModel

class UpdateWalletAccountInfoJob(private val gateway: SolanaDataGateway, private val accountInfo: AccountInfoModel) {
    suspend fun run() {
        val accountId = gateway.credentialDao.getIdCredential()
        gateway.solanaWalletDao.updateBalance(accountInfo.balance, accountId)
    }
}
