package app.analytics;

import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.transactions.ui.TransactionItemMapper;
import factories.InstanceFactory;
import instances.ModuleInstance;
import modules.InstanceModule;
import resources.ResourcesRepository;
import suppliers.InstanceSupplier;

/**
 * One factory class for several types; kind picks what get builds and how dependency is cast.
 */
public final class ProviderFactory implements InstanceFactory {
    public final int kind;
    public final Object dependency;

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Kinds 0 and 1 need an InstanceSupplier as dependency; any other kind needs an
            // InstanceModule, or the cast fails.
            case 0:
                PriceAlertAnalyticsTracker analyticsStore = (PriceAlertAnalyticsTracker) ((InstanceSupplier) this.dependency).get();
                return new PriceAlertRvModelMapper(analyticsStore);
            case 1:
                ResourcesRepository resources = (ResourcesRepository) ((InstanceSupplier) this.dependency).get();
                return new TransactionItemMapper(resources);
            default:
                ((InstanceModule) this.dependency).getClass();
                return new ModuleInstance();
        }
    }
}
