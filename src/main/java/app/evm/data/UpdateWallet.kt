package app.evm.data

import app.transaction3.EvmWallet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateWallet(gateway: EvmDataGateway, wallet: EvmWallet) {
    // The record is mapped with the active wallet index, so it is stored under the currently
    // active wallet.
    val index = gateway.keySource.getIdCredential()
    // The stored record carries the account's address (the id of the currently active wallet).
    val entity = wallet
        .copy(address = gateway.getAddress())
        .let { gateway.toRecordModel(it, index) }
    // The update is written to tokenSource, not walletSource as token updates are.
    withContext(Dispatchers.IO) { gateway.tokenSource.updateWallet(entity) }
}
