package app.wallet.sync

import app.wallet.state.WalletState

/** The coin rates of a run (SyncManager.Category.RATES). */
class RatesSyncer(private val exchangeRateSyncer: ExchangeRateSyncer) : SyncManager.Syncer {
    override val category get() = SyncManager.Category.RATES

    override suspend fun sync(): WalletState = exchangeRateSyncer.syncExchangeRates()
}

/** The fiat currencies and their rates (SyncManager.Category.FIAT). */
class FiatRatesSyncer(private val fiatRatesStore: FiatRatesStore) : SyncManager.Syncer {
    override val category get() = SyncManager.Category.FIAT

    override suspend fun sync(): WalletState = FiatRatesRefreshCoroutine(fiatRatesStore)()
}

/** The market listing (SyncManager.Category.MARKETS); a failed fetch fails the kind. */
class MarketsSyncer(private val syncMarketUseCase: SyncMarketUseCase) : SyncManager.Syncer {
    override val category get() = SyncManager.Category.MARKETS

    override suspend fun sync(): WalletState {
        syncMarketUseCase()
        return WalletState.Cleared
    }
}
