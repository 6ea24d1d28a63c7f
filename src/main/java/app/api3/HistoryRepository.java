package app.api3;

import app.wallet.sync.SyncMarketCoroutine;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import markets.MarketEntity;

import common.Optional;

import alerts.priceui.FetchAssetCoroutine;

/**
 * Market data kept as flows; a single market is wrapped in Optional so an absent coin id emits
 * empty instead of failing.
 */
public interface HistoryRepository {
    Object saveMarkets(List dtos, SyncMarketCoroutine continuation);

    Flow<List<MarketEntity>> observeMarkets();

    Flow<Optional<MarketEntity>> observeMarket(String coinId);

    Object fetchAsset(String assetId, FetchAssetCoroutine continuation);

    Object syncMarkets(SyncMarketCoroutine continuation);
}
