/*
 * Wires the statistics screen's presenter for one NavigatorHolder. The constructor turns app
 * component providers into DAO and use case factories. It then wraps a statistic mapper and the
 * statistics provider in DoubleCheck, so each is built once per module, and injectMembers hands
 * that one presenter to every StatisticsFragment. The currency factory is also scoped on its own
 * as the action callback provider.
 */
package app.di2;

import app.analytics.ActionCallback;
import app.api3.ProfileRepository;
import app.api3.SignerRepository;
import app.context.ContextFactory;
import resources.ResourcesRepository;
import app.di.providers.NavigatorModuleFactory;
import app.di11.StatisticsFragment;
import app.di11.StatisticsPresenter;
import app.di4.ClockDaoFactory;
import app.di4.CurrencyDaoFactory;
import app.di4.ProvidersDaoFactory;
import app.di4.SignerDaoFactory;
import app.di4.SwitchingDaoFactory;
import app.domain.interactors.CurrencyCache;
import app.meta.NavigatorHolder;
import app.dashboard.adapters.StatisticMapper;
import app.fiat.FiatCurrencyGateway;
import app.wallet.balance.ProvidersFactory;
import app.wallet.di.StatisticsInjector;
import app.wallet.di.WalletsStatisticsProvider;
import app.wallet.sync.ProfileUseCaseFactory;

public final class PipelineModule implements StatisticsInjector {
    public final AppComponent component;
    public final CurrencyDaoFactory currencyDaoFactory;
    public final ProfileUseCaseFactory profileUseCaseFactory;
    public final ClockDaoFactory clockDaoFactory;
    public final SignerDaoFactory signerDaoFactory;
    public final SwitchingDaoFactory switchingDaoFactory;
    public final ProvidersDaoFactory providersDaoFactory;
    public final javax.inject.Provider<StatisticMapper> handlerProvider;
    public final javax.inject.Provider<StatisticsPresenter> pipelineProvider;
    public final javax.inject.Provider<ActionCallback> actionCallbackProvider;

    public PipelineModule(AppComponent component, NavigatorHolder navigatorHolder) {
        this.component = component;
        // Wraps the app component's tracker instance as a provider that returns that instance on
        // every get().
        javax.inject.Provider<app.domain.interactors.PriceAlertAnalyticsTracker> currencyCache = dagger.internal.InstanceFactory.create(component.analyticsTracker);
        currencyDaoFactory = new CurrencyDaoFactory(currencyCache, 1);
        javax.inject.Provider<app.api3.AccountRepository> profileRepository = component.balanceChangeGatewayProvider;
        javax.inject.Provider<ResourcesRepository> dataStoreProvider = component.resourcesProvider;
        javax.inject.Provider<FiatCurrencyGateway> clockProvider = component.fiatCurrencyGatewayProvider;
        // clockProvider here is the fiat currency gateway provider; the profile use case factory
        // and the clock factory share it.
        profileUseCaseFactory = new ProfileUseCaseFactory(profileRepository, dataStoreProvider, clockProvider, 0);
        clockDaoFactory = new ClockDaoFactory(clockProvider, 2);
        javax.inject.Provider<app.api3.ContractRepository> signerRepository = component.contractRepository;
        signerDaoFactory = new SignerDaoFactory(signerRepository);
        // The same contract repository provider feeds both the signer and the switching factories.
        switchingDaoFactory = new SwitchingDaoFactory(signerRepository, 1);
        ProvidersFactory providersFactory = component.providersFactory;
        providersDaoFactory = new ProvidersDaoFactory(providersFactory);
        // Must be assigned before the next line, since handlerProvider::get binds the current
        // value of handlerProvider and would throw NullPointerException if it were still null.
        handlerProvider = dagger.internal.DoubleCheck.provider(new NavigatorModuleFactory(navigatorHolder, dataStoreProvider, 3));
        ContextFactory contextFactory = component.contextFactory;
        pipelineProvider = dagger.internal.DoubleCheck.provider(new WalletsStatisticsProvider(navigatorHolder, currencyDaoFactory, contextFactory, profileUseCaseFactory, clockDaoFactory, signerDaoFactory, switchingDaoFactory, providersDaoFactory, handlerProvider::get));
        // A separate DoubleCheck around currencyDaoFactory, so actionCallbackProvider keeps one
        // instance of its own, while the statistics provider was given the unwrapped factory.
        actionCallbackProvider = dagger.internal.DoubleCheck.provider(currencyDaoFactory);
    }

    @Override
    public final void injectMembers(StatisticsFragment statisticsFragment) {
        statisticsFragment.pm = pipelineProvider.get();
    }

    /** The root's send limits repository, as the set-limit model's injector (app.di2.ViewModelBinder) reads it from this module. */
    public final javax.inject.Provider<app.api3.ContractRepository> getContextWrapper() {
        return component.sendLimitGatewayProvider;
    }
}
