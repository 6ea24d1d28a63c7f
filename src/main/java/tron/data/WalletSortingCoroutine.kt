package tron.data

/**
 * The sort order goes through updateBlockHeight, with the DAO count as the row key.
 */
suspend fun TronDataGateway.updateWalletSorting(sortOrder: Int) {
    val createByteQualifierWorker = coinUsdRateDao.count()
    walletDao.updateBlockHeight(sortOrder, createByteQualifierWorker)
}
