package app.di2;

import app.analytics.ActionCallback;
import app.api3.ProfileRepository;
import app.api3.SignerRepository;
import app.context.ContextFactory;
import app.datastore.DataStore;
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
import app.statistics.StatisticsState;
import app.time.Clock;
import app.wallet.balance.ProvidersFactory;
import app.wallet.di.StatisticsInjector;
import app.wallet.di.WalletsStatisticsProvider;
import app.wallet.sync.ProfileUseCaseFactory;

/**
 * Builds the statistics presenter graph once, per NavigatorHolder, and injects it into
 * StatisticsFragment.
 */
public final class PipelineModule implements StatisticsInjector {
    public final AppComponent component;
    public final CurrencyDaoFactory currencyDaoFactory;
    public final ProfileUseCaseFactory profileUseCaseFactory;
    public final ClockDaoFactory clockDaoFactory;
    public final SignerDaoFactory signerDaoFactory;
    public final SwitchingDaoFactory switchingDaoFactory;
    public final ProvidersDaoFactory providersDaoFactory;
    public final J8.c_2<StatisticsState> handlerProvider;
    public final J8.c_2<StatisticsPresenter> pipelineProvider;
    public final J8.c_2<ActionCallback> actionCallbackProvider;

    public PipelineModule(AppComponent component, NavigatorHolder navigatorHolder) {
        this.component = component;
        J8.c_2<CurrencyCache> currencyCache = component.currencyCache;
        // This one currencyDaoFactory instance feeds both the presenter factory and
        // actionCallbackProvider, so both rest on the same currency cache.
        currencyDaoFactory = new CurrencyDaoFactory(currencyCache, 1);
        J8.c_2<ProfileRepository> profileRepository = component.profileRepository;
        J8.c_2<DataStore> dataStoreProvider = component.dataStoreProvider;
        J8.c_2<Clock> clockProvider = component.clockProvider;
        // clockProvider is shared between the profile use case and clockDaoFactory.
        profileUseCaseFactory = new ProfileUseCaseFactory(profileRepository, dataStoreProvider, clockProvider, 0);
        clockDaoFactory = new ClockDaoFactory(clockProvider, 2);
        J8.c_2<SignerRepository> signerRepository = component.signerRepository;
        // signerRepository backs two factories. The switching one is built with mode 1.
        signerDaoFactory = new SignerDaoFactory(signerRepository);
        switchingDaoFactory = new SwitchingDaoFactory(signerRepository, 1);
        ProvidersFactory providersFactory = component.providersFactory;
        providersDaoFactory = new ProvidersDaoFactory(providersFactory);
        // The handler provider is built before pipelineProvider because it is passed into it as an
        // argument.
        handlerProvider = J8.a_2.a(new NavigatorModuleFactory(navigatorHolder, dataStoreProvider, 3));
        ContextFactory contextFactory = component.contextFactory;
        // The argument order must follow the WalletsStatisticsProvider constructor.
        pipelineProvider = J8.a_2.a(new WalletsStatisticsProvider(navigatorHolder, currencyDaoFactory, contextFactory, profileUseCaseFactory, clockDaoFactory, signerDaoFactory, switchingDaoFactory, providersDaoFactory, handlerProvider));
        actionCallbackProvider = J8.a_2.a(currencyDaoFactory);
    }

    @Override
    public final void injectMembers(StatisticsFragment statisticsFragment) {
        // Every injection reads from the same pipelineProvider instance.
        statisticsFragment.presenter = pipelineProvider.get();
    }
}
