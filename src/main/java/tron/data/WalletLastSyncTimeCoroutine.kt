package tron.data

/**
 * Only the last-sync time of the row keyed by the DAO count is written; other fields keep their
 * values.
 */
suspend fun TronDataGateway.updateWalletLastSyncTime(lastSyncTime: Long) {
    val createByteQualifierWorker = coinUsdRateDao.count()
    walletDao.updateLastSyncTime(createByteQualifierWorker, lastSyncTime)
}
