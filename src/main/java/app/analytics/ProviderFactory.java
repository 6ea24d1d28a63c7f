/*
 * Dagger Factory whose get builds one of three objects, chosen by the kind number given at
 * construction. The dependency field is read differently per kind: as a Provider for kinds 0 and
 * 1, and as an InstanceModule for any other kind. A new object is built on every get call.
 */
package app.analytics;

import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.transactions.ui.TransactionItemMapper;
import dagger.internal.Factory;
import instances.ModuleInstance;
import modules.InstanceModule;
import resources.ResourcesRepository;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final int kind;
    public final Object dependency;

    public ProviderFactory(Object obj, int i) {
        this.kind = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        // Kind 0 gives a PriceAlertRvModelMapper from the tracker provider, kind 1 gives a
        // TransactionItemMapper from the resources provider, and every other value falls to
        // default.
        switch (this.kind) {
            case 0:
                PriceAlertAnalyticsTracker analyticsStore = (PriceAlertAnalyticsTracker) ((Provider) this.dependency).get();
                return new PriceAlertRvModelMapper(analyticsStore);
            case 1:
                ResourcesRepository resources = (ResourcesRepository) ((Provider) this.dependency).get();
                return new TransactionItemMapper(resources);
            default:
                ((InstanceModule) this.dependency).getClass();
                return new ModuleInstance();
        }
    }
}
