/*
 * Writes a wallet's state into the wallet store as one AssetBalance record, keyed by the signed-in
 * credential's id. The record copies the wallet's height, balance, sorting, asset, sync time and
 * id.
 */
package app.ton.data

import app.ton2.TonWallet
import app.wallet.model4.AssetBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWalletAction(
    private val gateway: TonDataGateway,
    private val wallet: TonWallet
) {
    suspend fun execute() {
        // The credential id keys the wallet record, while the record's block height is the wallet's.
        val walletUid = gateway.credentialDao.getIdCredential()
        val tokenBalance = AssetBalance(
            position = walletUid,
            blockHeight = wallet.blockHeight,
            balance = wallet.availableBalance,
            precision = wallet.sorting,
            assetId = wallet.assetId,
            updatedAt = wallet.lastSyncTime,
            label = wallet.id
        )
        // Only the store write is moved to the IO dispatcher. The credential lookup above runs on
        // the caller's context.
        withContext(Dispatchers.IO) {
            gateway.walletStore.updateWalletRecord(tokenBalance)
        }
    }
}
