package app.ripple.data

/**
 * Note that updateSorting takes the sort order first and the account id second, unlike
 * updateLastSyncTime.
 */
suspend fun RippleDataGateway.updateWalletSortingSuspend(sortOrder: Int) {
    val credentialId = currentAccountId()
    rippleWalletDao.updateSorting(sortOrder, credentialId)
}
