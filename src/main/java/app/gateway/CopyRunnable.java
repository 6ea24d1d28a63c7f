/*
 * RxJava Action that copies a credential's user id into the repository as the selected wallet id.
 */
package app.gateway;

import app.alerts2.WalletCredential;
import io.reactivex.rxjava3.functions.Action;

public final class CopyRunnable implements Action {
    public final WalletRepository store;
    public final WalletCredential message;

    public CopyRunnable(WalletRepository walletRepository, WalletCredential walletCredential) {
        this.store = walletRepository;
        this.message = walletCredential;
    }

    @Override
    public final void run() {
        // The id is read when the action runs, not when it is built, so the user id current at run
        // time is stored.
        String str = this.message.getUserId();
        this.store.setSelectedWalletId(str);
    }
}
