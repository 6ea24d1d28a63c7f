/*
 * Contract for filling a WalletSelectorFragment's injected fields; ComponentInjector implements
 * it.
 */
package injection;

import app.wallet.selector.WalletSelectorFragment;

public interface MembersInjector {
   void inject(WalletSelectorFragment fragment);
}
