package app.wallet.sync

import app.wallet.state.WalletState

/** The coin rates of a run (WalletRepository.Category.RATES). */
class RatesSyncer(private val exchangeRateSyncer: ExchangeRateSyncer) : SyncManager.Syncer {
    override val category get() = WalletRepository.Category.RATES

    override suspend fun sync(): WalletState = exchangeRateSyncer.syncExchangeRates()
}

/** The fiat currencies and their rates (WalletRepository.Category.FIAT). */
class FiatRatesSyncer(private val fiatRatesStore: FiatRatesStore) : SyncManager.Syncer {
    override val category get() = WalletRepository.Category.FIAT

    override suspend fun sync(): WalletState = FiatRatesRefreshCoroutine(fiatRatesStore)()
}

/** The market listing (WalletRepository.Category.MARKETS); a failed fetch fails the kind. */
class MarketsSyncer(private val syncMarketUseCase: SyncMarketUseCase) : SyncManager.Syncer {
    override val category get() = WalletRepository.Category.MARKETS

    override suspend fun sync(): WalletState {
        syncMarketUseCase()
        return WalletState.Cleared
    }
}
