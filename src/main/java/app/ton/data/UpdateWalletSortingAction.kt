package app.ton.data

class UpdateWalletSortingAction(
    private val gateway: TonDataGateway,
    private val sortOrder: Int
) {
    suspend fun execute() {
        // Note the argument order here: sort order first, then the wallet key.
        // The wallet's row is keyed by the signed-in credential's id.
        val walletUid = gateway.credentialDao.getIdCredential()
        gateway.walletStore.updateSorting(sortOrder, walletUid)
    }
}
