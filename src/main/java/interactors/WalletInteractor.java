package interactors;

/** The wallets' side of a swap; handed out by the swap graph (app.component3.AppComponent): its fee source, swap.PricingSource. */
public interface WalletInteractor {
}
