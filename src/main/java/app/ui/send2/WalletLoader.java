/*
 * Lazily builds a ConnectionComponent for one asset on a send fragment. It looks up a formatter
 * provider for the fragment and, when one exists, wires the component from the formatter's context
 * and source plus the stored asset id.
 */
package app.ui.send2;

import app.di2.AppComponent;
import app.di2.ConnectionComponent;
import app.di2.LinkLabelFormatter;
import app.di2.MainComponent;
import connection.ConnectionModule;
import di.providers.FormatterProvider;
import io.noone.androidwallet.App;

public final class WalletLoader implements kotlin.jvm.functions.Function0 {
    public final AssetSendFragment fragment;
    public final String assetId;

    public WalletLoader(AssetSendFragment assetSendFragment, String assetId) {
        this.fragment = assetSendFragment;
        this.assetId = assetId;
    }

    @Override
    public final Object invoke() {
        FormatterProvider provider = App.dfEvents.lookup(this.fragment);
        ConnectionComponent connectionComponent;
        // When no provider is found for the fragment, invoke returns null, so callers must handle
        // a missing component.
        if (provider != null) {
            LinkLabelFormatter formatter = provider.formatter();
            String assetId = this.assetId;
            // A fresh module is created on every invoke, so repeated calls build separate
            // components.
            ConnectionModule module = new ConnectionModule();
            // Casts fail with ClassCastException if the formatter's context or source is not the
            // expected component type.
            AppComponent appComponent = (AppComponent) formatter.context;
            MainComponent mainComponent = (MainComponent) formatter.source;
            connectionComponent = new ConnectionComponent(appComponent, mainComponent, module, assetId);
        } else {
            connectionComponent = null;
        }
        return connectionComponent;
    }
}
