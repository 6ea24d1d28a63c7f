package app.ripple.data

/**
 * Uses the wallet id held by the key store, so the sync time is always written against the
 * currently stored wallet.
 */
suspend fun RippleDataGateway.updateWalletLastSyncTime(lastSyncTime: Long) {
    val walletId = keyStore.getWalletId()
    balanceService.updateLastSyncTime(walletId, lastSyncTime)
}
