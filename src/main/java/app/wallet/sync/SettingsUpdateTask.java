/*
 * Runnable action with two modes chosen by kind. Mode 0 turns the categories held by a
 * WalletRepository into a Requests object, wraps it in a WalletRequest, posts a Complete sync
 * state carrying it and then calls notifyChanged. With no categories the Complete state carries
 * null. Any other kind calls PreferenceStore.updateRelayOptionalError on a ListStore's relay with
 * null and FALSE.
 */
package app.wallet.sync;

import actions.RunnableAction;
import app.storage3.PreferenceStore;
import app.wallet.state.Requests;
import app.wallet.state.WalletSyncState;
import app.state.StateHolder;
import java.util.List;
import swap.ListStore;

public final class SettingsUpdateTask implements RunnableAction {
    public final int kind;
    public final Object source;

    public SettingsUpdateTask(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void run() {
        Requests.WalletRequest walletRequest;
        switch (this.kind) {
            case 0:
                WalletRepository walletRepository2 = (WalletRepository) this.source;
                // An empty set gives a null request rather than a Requests with no flags set, but
                // Complete is still posted and listeners are still notified.
                if (walletRepository2.categories.isEmpty()) {
                    walletRequest = null;
                } else {
                    // Each category maps to one flag on its own, so the checks can run in any
                    // order.
                    Requests requests = new Requests();
                    // For example, categories {WALLET, RATES} lead to setWallets with the
                    // repository's wallets plus rates = true, and no other flag is set by this
                    // method.
                    if (walletRepository2.categories.contains(WalletRepository.Category.WALLET)) {
                        // The wallets field is cast to List, so it must be a List at run time;
                        // false is passed as given.
                        requests.setWallets((List) walletRepository2.wallets, false);
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.DEFI_EXCHANGE)) {
                        // DEFI_EXCHANGE sets the stakings flag, and EXCHANGE sets trades just
                        // below, so category and flag names do not match one to one.
                        requests.stakings = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.EXCHANGE)) {
                        requests.trades = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.BUY)) {
                        requests.buy = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.SELL)) {
                        requests.sell = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.FIAT)) {
                        requests.fiatDiscount = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.PROMO)) {
                        requests.promo = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.PUSH_ADDRESSES)) {
                        // PUSH_ADDRESSES sets atpAddresses.
                        requests.atpAddresses = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.NEWS)) {
                        requests.news = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.ASSETS)) {
                        requests.assets = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.DETECTED_ASSETS)) {
                        requests.detectedAssets = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.BALANCE_CHANGE)) {
                        requests.balances = true;
                    }
                    if (walletRepository2.categories.contains(WalletRepository.Category.RATES)) {
                        requests.rates = true;
                    }
                    walletRequest = new Requests.WalletRequest(requests);
                }
                // Complete is posted first and notifyChanged runs after it, so the notification
                // comes after the new state.
                walletRepository2.post(new WalletSyncState.Complete(walletRequest));
                walletRepository2.notifyChanged();
                return;
            default:
                // The source is cast to ListStore and held as a PreferenceStore, so ListStore must
                // be a PreferenceStore subtype.
                PreferenceStore listStore = (ListStore) this.source;
                // The relay is cast to StateHolder; anything else fails here with
                // ClassCastException.
                PreferenceStore.updateRelayOptionalError(listStore, (StateHolder) listStore.getRelay(), null, Boolean.FALSE, 6);
                return;
        }
    }
}
