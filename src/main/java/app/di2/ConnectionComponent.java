package app.di2;

import connection.ConnectionModule;

/**
 * The asset send screen's component: app.ui.send2.WalletLoader makes one for each asset the screen
 * sends, over the root and main components and a new ConnectionModule; ConfigHolder is built under it.
 */
public final class ConnectionComponent {
    public final AppComponent appComponent;
    public final MainComponent mainComponent;
    public final ConnectionModule module;
    public final String assetId;

    public ConnectionComponent(AppComponent appComponent, MainComponent mainComponent, ConnectionModule module, String assetId) {
        this.appComponent = appComponent;
        this.mainComponent = mainComponent;
        this.module = module;
        this.assetId = assetId;
    }
}
