package app.di2;

import app.allowance.AllowanceRepositoryFactory;
import app.allowance.AllowanceResponseMapper;
import app.allowance.data.AllowanceRepository;
import app.core.ContextSource;
import app.datagateway.DataStoreGateway;
import app.datastore.DataStore;
import app.datastore2.EventHandler;
import app.datastore2.ScopedProviderFactory;
import app.report.ReportPresenter;
import app.report.ReportView;

/**
 * Injects the report presenter into a ReportView. Both providers are built once, in the
 * constructor.
 */
public final class ReportMembersInjector implements EventHandler {
    public final AppComponent component;
    public final J8.c_2<AllowanceRepository> allowanceProvider;
    public final J8.c_2<ReportPresenter> presenterProvider;

    public ReportMembersInjector(AppComponent component, AllowanceResponseMapper allowanceResponseMapper, ContextSource contextSource) {
        this.component = component;
        // Reads from the app component's own providers, so repositories built here depend on its
        // data store.
        J8.c_2<DataStore> dataStoreProvider = component.dataStoreProvider;
        // The trailing 1 is passed through to AllowanceRepositoryFactory unchanged.
        allowanceProvider = J8.a_2.a(new AllowanceRepositoryFactory(allowanceResponseMapper, dataStoreProvider, 1));
        J8.c_2<DataStoreGateway> dataStoreGatewayProvider = component.dataStoreGatewayProvider;
        // The presenter comes from the wrapped provider. Every handle() call reads that same
        // provider.
        presenterProvider = J8.a_2.a(new ScopedProviderFactory(contextSource, dataStoreGatewayProvider, 0));
    }

    @Override
    public final void handle(ReportView reportView) {
        reportView.reportPresenter = presenterProvider.get();
    }
}
