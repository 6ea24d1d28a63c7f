/*
 * ModelInstaller that sets a SendModel's presenter from an AppComponent. It builds a
 * SendDataSource from the analytics tracker and a SwapHeaderMapper given that same tracker, then
 * pairs the data source with the relay client.
 */
package app.model5;

import app.component3.AppComponent;
import app.swap.items.SwapHeaderMapper;
import app.ui.send.SendDataSource;
import app.ui.send.SendModel;
import app.ui.send.SendPresenter;

public final class DefaultModelInstaller implements ModelInstaller {
    public final AppComponent source;

    public DefaultModelInstaller(AppComponent source) {
        this.source = source;
    }

    @Override // app.model5.ModelInstaller
    public final void install(SendModel model) {
        // Every install call builds new presenter, data source and mapper instances and replaces
        // any presenter already set.
        model.presenter = new SendPresenter(new SendDataSource(this.source.getAnalyticsTracker(), new SwapHeaderMapper(this.source.getAnalyticsTracker())), this.source.getRelayClient());
    }
}
