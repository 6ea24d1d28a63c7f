package app.wallet.sync

internal class SyncMarketCoroutine(
    private val useCase: SyncMarketUseCase,
) {

    /**
     * Reloads all history entries and writes them back unchanged through the repository.
     */
    suspend operator fun invoke() {
        val items = useCase.historyRepository.loadAll()
        useCase.historyRepository.save(items)
    }
}
