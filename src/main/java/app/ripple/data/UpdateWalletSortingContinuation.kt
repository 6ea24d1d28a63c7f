package app.ripple.data

/**
 * Note that updateSorting takes the sort order first and the wallet id second, unlike
 * updateLastSyncTime.
 */
suspend fun RippleDataGateway.updateWalletSorting(sortOrder: Int) {
    val walletId = keyStore.getWalletId()
    balanceService.updateSorting(sortOrder, walletId)
}
