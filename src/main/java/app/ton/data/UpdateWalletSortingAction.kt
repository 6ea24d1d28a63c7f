package app.ton.data

class UpdateWalletSortingAction(
    private val gateway: TonDataGateway,
    private val sortOrder: Int
) {
    suspend fun execute() {
        // Note the argument order here: sort order first, then the wallet key.
        val walletUid = gateway.tonWallet.getSeqno()
        gateway.walletStore.updateSorting(sortOrder, walletUid)
    }
}
