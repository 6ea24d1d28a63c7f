package app.evm.data

import app.mapping.toRecordModel
import app.transaction3.EvmWallet

suspend fun updateWallet(gateway: EvmDataGateway, wallet: EvmWallet) {
    // The record is mapped with the active wallet index, so it is stored under the currently
    // active wallet.
    val index = gateway.keySource.getActiveWalletIndex()
    // The stored record carries the id of the currently active wallet.
    val entity = wallet
        .copy(walletId = gateway.getActiveWalletId())
        .toRecordModel(index)
    // The update is written to tokenSource, not walletSource as token updates are.
    gateway.tokenSource.evmWalletUpdateSuspend(entity)
}
