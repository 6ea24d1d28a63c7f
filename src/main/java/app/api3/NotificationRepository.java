package app.api3;

import kotlin.Unit;

import app.wallet.sync.SyncRatesUseCaseContinuation;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.alerts2.Period;
import app.pricing.WalletUsdPrice;
import app.wallet10.Wallet;

import currency.FiatCurrency;

import kotlin.coroutines.Continuation;

/**
 * Notification and price data; updatePrice and findPrice use the standard Continuation form, so
 * they return Object as suspend functions.
 */
public interface NotificationRepository {
    Flowable observeNotifications();

    Single fetchNotifications(Period period, String recipient);

    Object updatePrice(WalletUsdPrice updatedPrice, Continuation<? super Unit> continuation);

    Object findPrice(Wallet wallet, Continuation<? super WalletUsdPrice> continuation);

    Flowable observeCurrency(FiatCurrency currency);

    Object syncRates(List wallets, SyncRatesUseCaseContinuation continuation);

    Object updateSorting(SyncRatesUseCaseContinuation continuation);
}
