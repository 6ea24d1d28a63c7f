package tron.data

class UpdateTokenSortingOrderAction(
    private val gateway: TronDataGateway,
    private val sortingOrder: Int,
    private val tokenId: String
) {

    /**
     * Stores the sorting position of the signed-in credential's token of the contract tokenId.
     */
    suspend fun execute() {
        val walletId = gateway.credentialDao.getIdCredential()

        gateway.trc20TokenDao.loadPage(
            credentialId = walletId,
            sorting = sortingOrder,
            contract = tokenId
        )
    }
}
