package app.wallet.sync

internal class SyncMarketCoroutine(
    private val useCase: SyncMarketUseCase,
) {

    /**
     * Fetches the backend's market listing and stores it through the market gateway.
     */
    suspend operator fun invoke() {
        useCase.historyRepository.loadMarkets()
    }
}
