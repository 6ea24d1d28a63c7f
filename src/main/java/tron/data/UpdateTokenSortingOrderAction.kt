package tron.data

class UpdateTokenSortingOrderAction(
    private val gateway: TronDataGateway,
    private val sortingOrder: Int,
    private val tokenId: String
) {

    /**
     * The sorting order is sent as the page number and the token id as hashtag.
     */
    suspend fun execute() {
        val walletId = gateway.transactionDao.getLatestBlockHeight()

        gateway.walletRepository.loadPage(
            userId = walletId,
            page = sortingOrder,
            hashtag = tokenId
        )
    }
}
