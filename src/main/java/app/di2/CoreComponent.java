package app.di2;

/**
 * The root component under the name some factories read it by (app.walletconnect2.WalletKitClientFactory): the
 * root graph AppComponent is one.
 */
public abstract class CoreComponent {
}
