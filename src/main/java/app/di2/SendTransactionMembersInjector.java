/*
 * Builds the whole presentation model for the send transaction screen on each inject. The injector
 * holds only the app and activity components. From them it builds use cases, validators, chain
 * registries, formatters and a receipt sharer, and passes them with many app-level services into
 * one SendTransactionPm constructor. No provider caches the result: every inject call builds a new
 * graph, and each app-level provider is read through get() at that moment.
 */
package app.di2;

import balance.BalanceFormatterFactory;
import domain.DateFormatter;
import domain.ErrorFormatter;
import exchange.ExchangeRates;
import factory.ContextFactory;
import limits.RateLimiter;
import send.AddressParser;
import send.AddressValidator;
import send.ClipboardReader;
import send.MemoValidator;
import sendtransaction.SendInteractor;
import sendtransaction.SendTransactionFragment;
import sendtransaction.SendTransactionPm;
import sendtransactiondi.SendTransactionInjector;
import sharing.ReceiptSharer;
import timemodule.TimeModule;
import transaction.AmountFormatter;
import transaction.FeeEstimatorRegistry;
import transaction.TransactionBuilderRegistry;
import transaction.TransactionChecker;
import usecase.GetFeeUseCase;
import usecase.GetNonceUseCase;
import util.StringProvider;

/**
 * Unlike the field-based injectors, this one needs only its two constructor arguments; it has no
 * public provider that must be set first.
 */
public final class SendTransactionMembersInjector implements SendTransactionInjector {
    /**
     * The source for almost every service passed to the pm.
     */
    public final AppComponent appComponent;
    /**
     * Supplies only currentWallet to the pm.
     */
    public final ActivityComponent activityComponent;

    public SendTransactionMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The argument order must match SendTransactionPm's constructor, because every dependency is
     * passed by position.
     */
    @Override
    public final void inject(SendTransactionFragment sendTransactionFragment) {
        // This local shadows the field, so every appComponent below refers to it; it holds the
        // same reference as this.appComponent.
        AppComponent appComponent = this.appComponent;
        // Only currentWallet comes from the activity component. The send interactor and the pm
        // each get their own AddressValidator, each wrapping a separate AddressParser over the
        // same addressFormats. DateFormatter and StringProvider are each built twice, once for the
        // pm and once inside ReceiptSharer. TransactionBuilderRegistry and FeeEstimatorRegistry
        // take the same twelve chain services, but in different orders, so each list must follow
        // its own constructor. The rate limiter gets a new TimeModule(0).
        sendTransactionFragment.sendTransactionPm = new SendTransactionPm(
                appComponent.uiProvider.get(),
                new GetFeeUseCase(appComponent.networkCache.get()),
                new GetNonceUseCase(appComponent.networkCache.get()),
                appComponent.walletDao.get(),
                appComponent.messageProvider.get(),
                appComponent.walletStore.get(),
                appComponent.userProfileCache.get(),
                new TransactionChecker(appComponent.transactionRepository.get(), appComponent.currencySettings(),
                        appComponent.analytics.get(),
                        appComponent.gasOracle.get(), appComponent.resourceManager.get()),
                appComponent.currencySettings(), appComponent.networkSettings(), new RateLimiter(appComponent.walletStore.get(),
                appComponent.analytics.get(),
                new TimeModule(0)),
                appComponent.swapService.get(), appComponent.addressBook.get(), appComponent.analytics.get(),
                new SendInteractor(
                        appComponent.currencySettings(),
                        appComponent.accountManager.get(),
                        new AddressValidator(new AddressParser(appComponent.addressFormats.get()), appComponent.addressFormats.get()),
                        new ClipboardReader(appComponent.clipboard.get()),
                        appComponent.transactionRepository.get(),
                        new TransactionBuilderRegistry(appComponent.coinService.get(),
                                appComponent.utxoService.get(),
                                appComponent.evmService.get(),
                                appComponent.solanaService.get(),
                                appComponent.tokenService.get(),
                                appComponent.tronService.get(),
                                appComponent.cardanoService.get(),
                                appComponent.tonService.get(),
                                appComponent.nearService.get(),
                                appComponent.cosmosService.get(),
                                appComponent.delegationService.get(),
                                appComponent.contractService.get()),
                        new MemoValidator(appComponent.transactionRepository.get()),
                        appComponent.keyValueStorage.get(), appComponent.nameResolver.get(), appComponent.domainService.get()),
                new FeeEstimatorRegistry(appComponent.currencySettings(),
                        appComponent.coinRegistry.get(),
                        appComponent.evmService.get(),
                        appComponent.utxoService.get(),
                        appComponent.solanaService.get(),
                        appComponent.tokenService.get(),
                        appComponent.contractService.get(),
                        appComponent.tronService.get(), appComponent.cardanoService.get(), appComponent.delegationService.get(),
                        appComponent.cosmosService.get(),
                        appComponent.nearService.get(),
                        appComponent.tonService.get(), appComponent.coinService.get()),
                new ExchangeRates(appComponent.addressFormats.get(),
                        appComponent.exchangeRateService.get()),
                activityComponent.currentWallet.get(), appComponent.notificationHelper(), appComponent.toaster.get(),
                new StringProvider(ContextFactory.contextOf(appComponent.contextModule)),
                new ErrorFormatter(appComponent.resourceManager.get()),
                new DateFormatter(appComponent.resourceManager.get()),
                appComponent.linkBuilder(),
                new ReceiptSharer(
                        ContextFactory.contextOf(appComponent.contextModule),
                        appComponent.addressFormats.get(),
                        appComponent.toaster.get(), new DateFormatter(appComponent.resourceManager.get()),
                        appComponent.notificationHelper(),
                        appComponent.fileStorage(),
                        appComponent.currencySettings(),
                        new StringProvider(ContextFactory.contextOf(appComponent.contextModule)),
                        appComponent.shareManager.get(), appComponent.walletStore.get()),
                new AddressValidator(
                        new AddressParser(appComponent.addressFormats.get()), appComponent.addressFormats.get()),
                appComponent.historyRepository.get(),
                appComponent.balanceRepository.get(), appComponent.deepLinkHandler(), appComponent.securityManager.get(),
                appComponent.featureToggles.get(),
                new AmountFormatter(appComponent.localeConfig()));
    }
}
