package app.rx3;

import io.reactivex.rxjava3.functions.Consumer;
import app.wallet.sync.SyncManager;
import app.shimmer.CollectionUtils;
import app.wallet.state.Requests;
import app.wallet10.Wallet;

/**
 * For each wallet, posts a refresh request for it alone to the owner's scheduler.
 */
public final class ReportConsumer<T> implements Consumer {
    public final SendConfirmModel owner;

    public ReportConsumer(SendConfirmModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        Wallet wallet = (Wallet) value;
        SyncManager s = this.owner.getWalletRepository();
        final Requests requests = new Requests();
        // Wraps the single wallet as a one-element collection.
        requests.setWallets(CollectionUtils.wrapSingleton(wallet), false);
        // The request runs after 5000 ms, that is 5 seconds.
        s.scheduleSync(new Requests.WalletRequest(requests), 5000L);
    }
}
