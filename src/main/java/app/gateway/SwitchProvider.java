/*
 * Dagger factory that builds either a BalanceAlertDataGateway or a SendConfigUseCase from the same
 * six slots. The constructor used fixes kind: the one taking a factory first sets 0, and the one
 * taking a ScreenPresenterProvider first sets 1. Because kind is final and set only there, the
 * default branch of get is reached only for kind 1. Each slot holds a different dependency for
 * each kind, so a field's meaning must be read from the matching branch in get.
 */
package app.gateway;

import app.api3.ContractRepository;
import app.api3.PaymentRepository;
import app.api3.PreferencesStore;
import app.api3.TransactionRepository;
import app.balance.BalanceRepository;
import app.fiat.FiatCurrencyGateway;
import app.currency.holders.FiatCurrencyHolder;
import app.di4.PrefsWcFactory;
import app.di4.DaoGFactory;
import app.di4.RetrofitServiceProvider;
import app.factories.ScreenPresenterProvider;
import app.mapper.BalanceAlertMapper;
import app.notification.NotificationMappers;
import app.notification.NotificationMappersProvider;
import wallet.alerts.api.WalletAlertApi;
import app.wallet.balance.GetAllWalletsUseCase;
import app.wallet.sync.SendConfigUseCase;
import app.wallet.sync.UserIdSource;
import dagger.internal.Factory;
import quotes.QuoteEntityMapper;

public final class SwitchProvider implements Factory {
    public final int kind;
    public final Factory factory;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final Factory secondFactory;
    public final Factory thirdFactory;
    public final javax.inject.Provider lastProvider;

    /**
     * Kind 1 wiring: the screen presenter provider goes into lastProvider, the currency holder
     * factory into secondFactory and the retrofit service provider into thirdFactory. get casts
     * these fields back to those exact types, so those casts succeed.
     */
    public SwitchProvider(ScreenPresenterProvider screenPresenterProvider, DaoGFactory currencyHolderFactory, RetrofitServiceProvider retrofitServiceProvider, javax.inject.Provider provider, javax.inject.Provider provider2, Factory factory) {
        this.kind = 1;
        this.lastProvider = screenPresenterProvider;
        this.secondFactory = currencyHolderFactory;
        this.thirdFactory = retrofitServiceProvider;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.factory = factory;
    }

    /**
     * Kind 0 wiring: the notification mappers and balance alert mapper factories go into
     * secondFactory and thirdFactory. provider3, read later as the fiat currency gateway, goes
     * into lastProvider.
     */
    public SwitchProvider(Factory factory, javax.inject.Provider provider, javax.inject.Provider provider2, NotificationMappersProvider notificationMappersFactory, PrefsWcFactory balanceAlertMapperFactory, javax.inject.Provider provider3) {
        this.kind = 0;
        this.factory = factory;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.secondFactory = notificationMappersFactory;
        this.thirdFactory = balanceAlertMapperFactory;
        this.lastProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Sources are asked in constructor argument order. Their generic products are cast
                // to the expected types, so a mismatched binding throws ClassCastException here.
                WalletAlertApi walletAlertApi = (WalletAlertApi) this.factory.get();
                BalanceRepository balanceDataSource = (BalanceRepository) this.firstProvider.get();
                TransactionRepository transactionRepository = (TransactionRepository) this.secondProvider.get();
                NotificationMappers notificationMappers = (NotificationMappers) ((NotificationMappersProvider) this.secondFactory).get();
                BalanceAlertMapper balanceAlertMapper = (BalanceAlertMapper) ((PrefsWcFactory) this.thirdFactory).get();
                // The QuoteEntityMapper is created on each call rather than injected, as in
                // PriceAlertsProvider.
                QuoteEntityMapper quoteEntityMapper = new QuoteEntityMapper();
                FiatCurrencyGateway fiatCurrencyGateway = (FiatCurrencyGateway) this.lastProvider.get();
                return new BalanceAlertDataGateway(walletAlertApi, balanceDataSource, transactionRepository, notificationMappers, balanceAlertMapper, quoteEntityMapper, fiatCurrencyGateway);
            default:
                // Slot roles differ from kind 0: lastProvider yields the wallets use case,
                // firstProvider and secondProvider yield the payment and contract repositories,
                // and factory yields the preferences store.
                GetAllWalletsUseCase getAllWalletsUseCase = (GetAllWalletsUseCase) ((ScreenPresenterProvider) this.lastProvider).get();
                FiatCurrencyHolder fiatCurrencyHolder = (FiatCurrencyHolder) ((DaoGFactory) this.secondFactory).get();
                UserIdSource userIdSource = (UserIdSource) ((RetrofitServiceProvider) this.thirdFactory).get();
                PaymentRepository paymentRepository = (PaymentRepository) this.firstProvider.get();
                ContractRepository contractRepository = (ContractRepository) this.secondProvider.get();
                PreferencesStore preferencesStore = (PreferencesStore) this.factory.get();
                return new SendConfigUseCase(getAllWalletsUseCase, fiatCurrencyHolder, userIdSource, paymentRepository, contractRepository, preferencesStore);
        }
    }
}
