package app.data.buy;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import java.util.List;




/**
 * Access to stored buy transactions; every query is scoped by credential id.
 */
public interface BuyTransactionDao {
    Flowable get(int credentialId);

    Single observeByOrder(int credentialId);

    Flowable observeByAsset(int credentialId, String assetId);

    Completable insertAll(List buyTransactions);

    /**
     * The wallet of each asset (asset_id to wallet_id) in the wallets table: a buy transaction row names the wallet of
     * its asset (buy_transactions_wallet_id refers to wallets.wallet_id).
     */
    Single walletsByAsset();
}
