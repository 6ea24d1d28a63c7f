package state;

/** Holds the balance state of the swap graph (app.component3.AppComponent): exchange.provider.EthAddressProvider,
 * the address the DEX swap is made from. */
public interface BalanceStateHolder extends exchange.provider.AddressProvider {
}
