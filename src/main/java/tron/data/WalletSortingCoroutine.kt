package tron.data

/**
 * The sort order goes through updateBlockHeight (tron_wallets.sorting) of the signed-in credential's row.
 */
suspend fun TronDataGateway.updateWalletSorting(sortOrder: Int) {
    val createByteQualifierWorker = credentialDao.getIdCredential()
    walletDao.updateBlockHeight(sortOrder, createByteQualifierWorker)
}
