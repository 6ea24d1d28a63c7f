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
        // The value from getSeqno keys the wallet record, while seqno in the record takes the
        // block height.
        val walletUid = gateway.tonWallet.getSeqno()
        val tokenBalance = AssetBalance(
            id = walletUid,
            seqno = wallet.blockHeight,
            balance = wallet.availableBalance,
            sorting = wallet.sorting,
            description = wallet.assetId,
            lastSyncTime = wallet.lastSyncTime,
            publicKey = wallet.toBase64Cell()
        )
        // The store write runs on the IO dispatcher so the caller's context is not blocked.
        withContext(Dispatchers.IO) {
            gateway.walletStore.updateWalletRecord(tokenBalance)
        }
    }
}
