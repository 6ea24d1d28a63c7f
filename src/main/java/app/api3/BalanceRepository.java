package app.api3;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Single;

import app.transaction.DetailedTransaction;
import app.wallet.state.WalletState;

/**
 * The exchange (CEX) orders of the signed-in wallet: stored as the live-events socket and the
 * backend report them, observed all, by order id or by wallet, and fetched from the backend.
 */
public interface BalanceRepository {
    Flowable<List<DetailedTransaction>> observeWallet(String walletId);

    Completable saveOrders(List<DetailedTransaction> orders);

    Completable saveOrder(DetailedTransaction order);

    Flowable<List<DetailedTransaction>> observeOrders();

    Single<List<DetailedTransaction>> fetchOrders();

    Flowable<DetailedTransaction> observeOrder(String orderId);

    /**
     * The sync's exchange step (app.wallet3.CexListMapper): stores the orders it fetched and completes
     * the part; a failure is the caller's to map.
     */
    @SuppressWarnings("unchecked")
    default Single<WalletState> loadBalances(List<?> orders) {
        return saveOrders((List<DetailedTransaction>) orders).toSingleDefault(new WalletState.Completed());
    }
}
