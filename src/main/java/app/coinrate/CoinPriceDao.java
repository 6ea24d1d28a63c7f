package app.coinrate;

import app.cardano.CardanoTokensCoroutine;
import db.AssetPrice;
import gateway.CoinPriceBatchContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to stored asset prices; the suspend-style methods take a continuation as their last
 * argument, and reads are observed as r_2 or Flow streams.
 */
public interface CoinPriceDao {
    Object deleteCoinPrice(String str, CoinPriceContinuation continuation);

    Object deleteCoinPrices(ArrayList arrayList, CoinPriceBatchContinuation continuation);

    Object insertCoinPrice(AssetPrice coin, CoinPriceContinuation continuation);

    r_2 observeAllCoinPrices();

    r_2 observeCoinPrice(String str);

    r_2 observeCoinPriceById(String str);

    Flow<List<AssetPrice>> observeCoinPriceList();

    Flow<List<AssetPrice>> observeCoinPricesByName(String str);

    Flow observeCoinPricesByIds(ArrayList arrayList);

    Object loadByQuery(CardanoTokensCoroutine coroutine);

    Object loadCoinPrice(String str, i_2 continuation);
}
