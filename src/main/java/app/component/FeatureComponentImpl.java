/*
 * Implements FeatureComponent mostly by forwarding to ComponentDependencies, but builds the
 * OrderBookRepository through two providers wrapped in DoubleCheck. First, PriceSourceFactory is
 * wired from the balance-repository and settings providers. Its memoized result, together with the
 * request-factory provider, then feeds ProviderFactory. Each DoubleCheck provider creates its
 * value once, on first get(), and returns that same instance afterwards. wallet, alertConfig,
 * notificationRegistry and transactionLog pass their value through
 * ValidationUtils.checkNonNullReturn. accountInfo, preferences and settingsSource return theirs
 * without that call.
 */
package app.component;

import app.balance.BalanceRepository;

import app.base.extension.ExtensionBase;
import app.base.extension.ExtensionHost;

import app.dependencies.ComponentDependencies;

import app.di2.ValidationUtils;

import app.modules.OrderBookModule;

import app.notifications.NotificationRegistry;

import app.orderbook.OrderBookRepository;

import app.price.PriceSource;

import resources.ResourcesRepository;

import app.settings.Settings;

import app.transactionlog.TransactionLog;

import app.tron.PriceSourceFactory;
import app.orderbook.ProviderFactory;

import app.wallet.request.RequestFactory;

import app.wallets.AccountInfoRepository;
import wallets.WalletsRepository;

public final class FeatureComponentImpl implements FeatureComponent {
    /**
     * Comes from the constructor, not from the dependencies. It is returned by settingsSource and
     * handed to every injected host. SettingsProvider reads dependencies.settings() instead, which
     * can be a different object.
     */
    public final Settings settings;
    public final ComponentDependencies dependencies;

    /**
     * Kept as a field because ProviderFactory also takes it. It is not memoized, so each get asks
     * the dependencies again.
     */
    public final AlertsProvider alertsProvider;

    public final javax.inject.Provider<PriceSource> priceProvider;

    public final javax.inject.Provider<OrderBookRepository> settingsProvider;

    public FeatureComponentImpl(
            OrderBookModule txContext,
            ComponentDependencies componentDependencies,
            Settings settings
    ) {
        this.settings = settings;
        this.dependencies = componentDependencies;

        this.alertsProvider = new AlertsProvider(componentDependencies);

        // Used only as an input to PriceSourceFactory, so it stays local.
        PriceProvider priceProvider = new PriceProvider(componentDependencies);

        SettingsProvider settingsProvider2 = new SettingsProvider(componentDependencies);

        // The result is memoized, so every OrderBookRepository built below shares one PriceSource.
        this.priceProvider = dagger.internal.DoubleCheck.provider(
                new PriceSourceFactory(
                        txContext,
                        priceProvider,
                        settingsProvider2
                )
        );
        // Must be assigned after this.priceProvider, which it reads. If the order were reversed,
        // ProviderFactory would receive null.
        this.settingsProvider = dagger.internal.DoubleCheck.provider(
                new ProviderFactory(
                        txContext,
                        this.alertsProvider,
                        this.priceProvider
                )
        );
    }

    @Override
    public final ResourcesRepository wallet() {
        ResourcesRepository resourcesRepository = this.dependencies.resourcesRepository();
        ValidationUtils.checkNonNullReturn(resourcesRepository);
        return resourcesRepository;
    }

    @Override
    public final AccountInfoRepository accountInfo() {
        // Returned without the checkNonNullReturn step used by wallet().
        return this.dependencies.accountInfoRepository();
    }

    @Override
    public final WalletsRepository preferences() {
        return this.dependencies.walletsRepository();
    }

    @Override
    public final OrderBookRepository orderBook() {
        // Through DoubleCheck, the first call also builds the PriceSource, and later calls return
        // the same repository.
        return this.settingsProvider.get();
    }

    @Override
    public final RequestFactory alertConfig() {
        RequestFactory requestFactory = this.dependencies.requestFactory();
        ValidationUtils.checkNonNullReturn(requestFactory);
        return requestFactory;
    }

    @Override
    public final Settings settingsSource() {
        return this.settings;
    }

    @Override
    public final void injectInto(ExtensionHost instance) {
        // Each host gets its own new ExtensionBase, while all hosts share this component's
        // settings.
        instance.extension = new ExtensionBase();
        instance.settings = this.settings;
    }

    @Override
    public final NotificationRegistry notificationRegistry() {
        NotificationRegistry registry = this.dependencies.notificationRegistry();
        ValidationUtils.checkNonNullReturn(registry);
        return registry;
    }

    @Override
    public final TransactionLog transactionLog() {
        TransactionLog transactionLog = this.dependencies.transactionLog();
        ValidationUtils.checkNonNullReturn(transactionLog);
        return transactionLog;
    }

    /**
     * Unscoped provider that returns the dependencies' RequestFactory on every get, after the
     * non-null check.
     */
    public static final class AlertsProvider implements javax.inject.Provider {
        public final ComponentDependencies dependencies;

        public AlertsProvider(ComponentDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            RequestFactory alertConfig = this.dependencies.requestFactory();
            ValidationUtils.checkNonNullReturn(alertConfig);
            return alertConfig;
        }
    }

    /**
     * Unscoped provider returning the dependencies' BalanceRepository on every get, after the
     * non-null check.
     */
    public static final class PriceProvider implements javax.inject.Provider {
        public final ComponentDependencies dependencies;

        public PriceProvider(ComponentDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            BalanceRepository priceRepository = this.dependencies.balanceRepository();
            ValidationUtils.checkNonNullReturn(priceRepository);
            return priceRepository;
        }
    }

    /**
     * Returns dependencies.settings() without a non-null check.
     */
    public static final class SettingsProvider implements javax.inject.Provider {
        public final ComponentDependencies dependencies;

        public SettingsProvider(ComponentDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public final Object get() {
            return this.dependencies.settings();
        }
    }
}
