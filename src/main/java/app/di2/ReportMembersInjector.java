/*
 * Injects a ReportView's presenter. The constructor builds two scoped providers from the mapper
 * and context source it is given plus the app component's data store providers. handle then hands
 * the one cached presenter to every view injected through this instance.
 */
package app.di2;

import app.allowance.AllowanceRepositoryFactory;
import app.allowance.AllowanceResponseMapper;
import app.allowance.data.AllowanceRepository;
import app.core.ContextSource;
import app.gateway.DataStoreGateway;
import app.wallet.sync.SyncManager;
import app.datastore2.EventHandler;
import app.datastore2.ScopedProviderFactory;
import app.report.ReportPresenter;
import app.report.ReportView;

public final class ReportMembersInjector implements EventHandler {
    public final AppComponent component;
    public final javax.inject.Provider<AllowanceRepository> allowanceProvider;
    public final javax.inject.Provider<ReportPresenter> presenterProvider;

    public ReportMembersInjector(AppComponent component, AllowanceResponseMapper allowanceResponseMapper, ContextSource contextSource) {
        this.component = component;
        javax.inject.Provider<SyncManager> dataStoreProvider = component.dataStoreProvider;
        // Scoped, so the allowance repository is created once, on the first get(), and then
        // reused.
        allowanceProvider = dagger.internal.DoubleCheck.provider(new AllowanceRepositoryFactory(allowanceResponseMapper, dataStoreProvider, 1));
        javax.inject.Provider<DataStoreGateway> dataStoreGatewayProvider = component.dataStoreGatewayProvider;
        // The raw cast lets the ScopedProviderFactory result be stored as a ReportPresenter
        // provider; the actual type is checked only when handle assigns the result to
        // reportPresenter.
        presenterProvider = (javax.inject.Provider) dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(contextSource, dataStoreGatewayProvider, 0));
    }

    @Override
    public final void handle(ReportView reportView) {
        reportView.reportPresenter = presenterProvider.get();
    }
}
