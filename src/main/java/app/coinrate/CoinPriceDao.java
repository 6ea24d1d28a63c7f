package app.coinrate;

import io.reactivex.rxjava3.core.Flowable;
import db.AssetPrice;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Access to stored asset prices; the suspend-style methods take a continuation as their last
 * argument, and reads are observed as Flowable or Flow streams.
 */
public interface CoinPriceDao {
    Object deleteCoinPrice(String str, Continuation<? super List<AssetPrice>> continuation);

    Object insertCoinPrices(ArrayList<AssetPrice> arrayList, Continuation<? super Unit> continuation);

    Object insertCoinPrice(AssetPrice coin, Continuation<? super Unit> continuation);

    Flowable<List<AssetPrice>> observeAllCoinPrices();

    Flowable<List<AssetPrice>> observeCoinPrice(String str);

    /** The stored prices of coin [str], under the name app.wallet.balance.TransactionLoadMapper's Dogecoin branch reads them. */
    default Flowable<List<AssetPrice>> observeRate(String str) {
        return observeCoinPrice(str);
    }

    Flowable<List<AssetPrice>> observeCoinPriceById(String str);

    Flow<List<AssetPrice>> observeCoinPriceList();

    Flow<List<AssetPrice>> observeCoinPricesByName(String str);

    Flow<List<AssetPrice>> observeCoinPricesByIds(ArrayList<String> arrayList);

    Object loadByQuery(Continuation<? super List<AssetPrice>> continuation);

    Object loadCoinPrice(String str, Continuation<? super List<AssetPrice>> continuation);
}
