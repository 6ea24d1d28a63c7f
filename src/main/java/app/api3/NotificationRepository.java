package app.api3;

import kotlin.Unit;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.alerts2.Period;
import app.pricing.HistoricalFiatPrice;
import app.pricing.WalletUsdPrice;
import app.wallet10.Wallet;

import app.fiat.FiatCurrency;

import kotlin.coroutines.Continuation;

/**
 * The coin prices (app.gateway.PriceGateway): USD prices from the rates server kept in the local
 * table and shown in the selected fiat currency, and an asset's price history. The methods taking
 * a Continuation are Kotlin suspend functions.
 */
public interface NotificationRepository {
    Flowable observePrices();

    /** The prices ({@link #observePrices}), as the get-side coin selector's content reads them (app.media.DeferredAnimationBuilder kind 4). */
    @SuppressWarnings("unchecked")
    default Flowable<List<price.PriceData>> get() {
        return observePrices();
    }

    Single<List<HistoricalFiatPrice>> observePriceHistory(Period period, String assetId);

    Object savePrice(WalletUsdPrice price, Continuation<? super Unit> continuation);

    Object fetchPrice(Wallet wallet, Continuation<? super WalletUsdPrice> continuation);

    Flowable observePricesInFiat(FiatCurrency currency);

    Object savePrices(List<WalletUsdPrice> prices, Continuation<? super Unit> continuation);

    Object refreshPrices(Continuation<? super List<WalletUsdPrice>> continuation);
}
