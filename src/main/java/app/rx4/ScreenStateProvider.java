/*
 * Builds a PriceAlertComponent by hand each time invoke runs, from the four values captured at
 * construction and from providers on the root AppComponent. Captured values are wrapped in
 * InstanceFactory. Intermediate factories are wrapped in LazyFactory.provider and stored on the
 * component. Later steps read those stored fields back to feed PriceAlertScreenFactory, whose
 * provider is stored last, so the assignments must keep the order shown.
 */
package app.rx4;

import app.di2.AppComponent;
import app.di2.PriceAlertComponent;

import app.di4.CredentialDaoFactory;
import app.di4.DaoUserAgentFactory;
import app.di4.MultiDaoFactory;
import app.di4.PaymentDaoFactory;

import app.analytics.AmountCallback;

import app.alerts2.PriceAlertCryptoEntity;
import app.alerts2.PriceAlertItemEntity;

import alerts.PriceAlertBuilderType;
import app.alerts2.ScreenType;

import app.gateway.GatewayFactory;

import app.domain.interactors.PriceAlertAnalyticsTracker;

import app.api3.NotificationRepository;
import app.api3.ProfileRepository;

import resources.ResourcesRepository;

import app.datastore2.ScopedProviderFactory;

import factories.ServiceFactory;
import factories.PriceAlertScreenFactory;

import currency.FiatCurrencyGateway;

import app.device.DeviceGateway;

import app.errors3.ErrorMessageProvider;

import app.ui.popup.ToastNotifier;

import providers.ProviderModule;

import app.router.PriceAlertRouter;

import kotlin.enums.EnumEntries;

import tx.Closeables;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import inject.LazyFactory;

import common.Optional;

import io.noone.androidwallet.App;

import kotlin.jvm.functions.Function0;

public final class ScreenStateProvider implements Function0<PriceAlertComponent> {
    public final PriceAlertItemEntity store;
    public final PriceAlertCryptoEntity settings;
    public final ScreenType network;
    public final PriceAlertFragment owner;

    /**
     * Only stores the item entity, crypto entity, screen type and owning fragment; nothing is
     * built until invoke runs.
     */
    public ScreenStateProvider(PriceAlertItemEntity walletViewModel, PriceAlertCryptoEntity priceAlertCryptoEntity, ScreenType networkInfo, PriceAlertFragment priceAlertFragment) {
        this.store = walletViewModel;
        this.settings = priceAlertCryptoEntity;
        this.network = networkInfo;
        this.owner = priceAlertFragment;
    }

    @Override
    public final PriceAlertComponent invoke() {
        PriceAlertFragment.Factory factory = PriceAlertFragment.Factory;
        AppComponent appComponent = App.appComponent;
        AppComponent holderComponent = App.AppComponentHolder.getComponent();
        Optional optionalStore = new Optional<>(this.store);

        PriceAlertCryptoEntity priceAlertCryptoEntity = this.settings;
        ScreenType network = this.network;
        // The getClass() call forces a NullPointerException if network is null, before any part of
        // the component is built.
        network.getClass();

        EnumEntries screenTypes = PriceAlertBuilderType.getEntries();
        PriceAlertFragment owner = this.owner;
        // The fragment's builder-type delegate holds an index into PriceAlertBuilderType's
        // entries. A stored 0 selects the first entry, and an index past the last entry throws
        // IndexOutOfBoundsException.
        PriceAlertBuilderType targetScreen = (PriceAlertBuilderType) screenTypes.get(((Number) owner.builderTypeDelegate.getValue(owner, PriceAlertFragment.properties[1])).intValue());
        // Same early null check as for network.
        targetScreen.getClass();

        Closeables closeables = Closeables.INSTANCE;
        PriceAlertComponent injector = new PriceAlertComponent();

        // The chosen screen type is stored on the component and also kept locally, so the gateway
        // factory and the later screen factory share one InstanceFactory.
        InstanceFactory lazyDataSource = injector.lazyDataSource = (InstanceFactory) InstanceFactory.create(targetScreen);

        // The shared providers below (analytics tracker, price gateway, preference store,
        // resources, clock, device, contract, toast and providerModule) all come from this root
        // component.
        AppComponent root = holderComponent.root;

        Factory<PriceAlertAnalyticsTracker> trackerProvider = root.analyticsTrackerProvider;

        GatewayFactory configProviderFactory = new GatewayFactory(closeables, lazyDataSource, trackerProvider);

        // Wrap the config provider in a LazyFactory
        injector.configProvider = LazyFactory.provider(configProviderFactory);

        // Read back from the component; it is the same instance as lazyDataSource above.
        InstanceFactory configLazy = injector.lazyDataSource;

        ScopedProviderFactory mapProviderFactory = new ScopedProviderFactory(closeables, configLazy, 1);

        // Wrap map provider in a LazyFactory
        injector.mapProvider = LazyFactory.provider(mapProviderFactory);

        // Network and the crypto entity are wrapped so they can be passed wherever a provider is
        // expected.
        injector.lazyCache = (InstanceFactory) InstanceFactory.create(network);

        Factory<NotificationRepository> profileProvider = root.priceGatewayProvider;

        injector.helper = new MultiDaoFactory(profileProvider, 3);

        injector.lazyRepo = (InstanceFactory) InstanceFactory.create(priceAlertCryptoEntity);

        // The item entity travels inside Optional and goes only to ServiceFactory; it is not
        // stored on the component.
        InstanceFactory storeLazy = (InstanceFactory) InstanceFactory.create(optionalStore);

        Factory<ProfileRepository> messageProvider = root.preferenceStore;

        InstanceFactory repoLazy = injector.lazyRepo;

        // The service factory's provider is stored on the component and also kept locally for the
        // screen factory.
        Factory repoProvider = injector.repoProvider = LazyFactory.provider(new ServiceFactory(closeables, messageProvider, repoLazy, storeLazy));

        Factory<ResourcesRepository> resourcesProvider = root.resourcesRepositoryProvider;

        // The user-agent, payment and credential factories all read the same resources provider,
        // which is also passed directly to the screen factory.
        DaoUserAgentFactory userAgentFactory = new DaoUserAgentFactory(resourcesProvider, 1);

        PaymentDaoFactory paymentFactory = new PaymentDaoFactory(resourcesProvider, 2);

        CredentialDaoFactory credentialFactory = new CredentialDaoFactory(resourcesProvider);

        Factory<AmountCallback> configProvider = injector.configProvider;

        Factory<PriceAlertRouter> mapProvider = injector.mapProvider;

        InstanceFactory cacheLazy = injector.lazyCache;

        Factory<FiatCurrencyGateway> fiatProvider = root.clockProvider;

        MultiDaoFactory helper = injector.helper;

        Factory<DeviceGateway> deviceProvider = root.deviceGatewayProvider;

        Factory<ErrorMessageProvider> contractProvider = root.contractProvider;

        Factory<ToastNotifier> toastProvider = root.toastNotifierProvider;

        ProviderModule providerModule = root.providerModule;

        InstanceFactory dataSource = injector.lazyDataSource;

        // The component fields read into locals above (configProvider, mapProvider, lazyCache,
        // helper, lazyDataSource) are set on earlier lines. Moving any of those assignments below
        // their reads would hand nulls to this factory.
        PriceAlertScreenFactory screenFactory = new PriceAlertScreenFactory(closeables, configProvider, mapProvider, cacheLazy, fiatProvider, helper, repoProvider, userAgentFactory, paymentFactory, deviceProvider, credentialFactory, contractProvider, toastProvider, resourcesProvider, providerModule, dataSource);

        // Assigned last, after everything it depends on, and then the component is returned with
        // the providers set above.
        injector.injectorProvider = LazyFactory.provider(screenFactory);

        return injector;
    }
}
