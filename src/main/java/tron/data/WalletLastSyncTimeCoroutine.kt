package tron.data

/**
 * Only the last-sync time of the signed-in credential's row is written; other fields keep their
 * values.
 */
suspend fun TronDataGateway.updateWalletLastSyncTime(lastSyncTime: Long) {
    val createByteQualifierWorker = credentialDao.getIdCredential()
    walletDao.updateLastSyncTime(createByteQualifierWorker, lastSyncTime)
}
