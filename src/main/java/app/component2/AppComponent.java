/*
 * Component contract exposing getters for an RxBridge, a CompositeFunction and a WalletLookup,
 * plus an inject method taking a HistoryFragment.
 */
package app.component2;

import app.di2.RxBridge;
import app.di2.WalletLookup;
import app.history.HistoryFragment;
import app.wallet.litecoin.CompositeFunction;

public interface AppComponent {

    public RxBridge getNetworkClient();

    public CompositeFunction getSessionManager();

    public void inject(HistoryFragment historyFragment);

    public WalletLookup getWalletStore();
}
