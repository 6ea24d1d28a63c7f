package state;

/** Holds the balance state of the swap graph (app.component3.AppComponent): exchange.provider.EthAddressProvider. */
public interface BalanceStateHolder {
}
