package state;

/** Holds the swap screen's state (app.component3.AppComponent): the wallets' holder, app.wallet.balance.WalletsRepositoryHolder. */
public interface SwapStateHolder {
}
