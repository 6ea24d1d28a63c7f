package connection;

/**
 * The asset send screen's module; app.ui.send2.WalletLoader makes a new one for each
 * app.di2.ConnectionComponent. Its bindings are built in the component, so it has no members.
 */
public final class ConnectionModule {
}
