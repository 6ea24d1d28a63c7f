package app.ripple.data

/**
 * Uses the active account of the key store, so the sync time is always written against the
 * currently stored wallet.
 */
suspend fun RippleDataGateway.updateLastSyncTimeSuspend(lastSyncTime: Long) {
    val credentialId = currentAccountId()
    rippleWalletDao.updateLastSyncTime(credentialId, lastSyncTime)
}
