package app.api3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import market2.MarketEntity;

import common.Optional;

/**
 * Market data kept as flows; a single market is wrapped in Optional so an absent coin id emits
 * empty instead of failing.
 */
public interface HistoryRepository {
    Object updateMarket(List<MarketEntity> marketList, Continuation<? super Unit> continuation);

    Flow<List<MarketEntity>> observeMarkets();

    Flow<Optional<MarketEntity>> observeEntityByAssetId(String assetId);

    /** The asset's market data under the name the wallet details' asset-info load reads it by (app.wallet.details.ObserveAssetDetailInfoCoroutine). */
    default Flow<Optional<MarketEntity>> observeMarketData(String assetId) {
        return observeEntityByAssetId(assetId);
    }

    Object refreshMarketByAssetId(String assetId, Continuation<Object> continuation);

    Object loadMarkets(Continuation<Object> continuation);
}
