/*
 * Abstract Room DAO for Cardano wallets; a concrete subclass supplies the abstract queries. Each
 * of the two concrete methods runs a BaseDao step first and then an entity step.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import kotlin.coroutines.Continuation;
import app.coinrate.BaseDao;
import app.model.AdaWallet;

public abstract class AdaWalletDao extends BaseDao {
    public void replaceWallet(AdaWallet adaWallet) {
        // The BaseDao row is registered from the account index, wallet id and asset id before the
        // entity itself is stored.
        insertRow(adaWallet.accountIndex, adaWallet.walletId, adaWallet.assetId);
        insertWalletEntity(adaWallet);
    }

    public void updateWallet(AdaWallet adaWallet) {
        // The BaseDao entry keyed by wallet id and asset id is removed before the entity is
        // updated. SusUpdateContinuation calls this from coroutine code.
        removeEntry(adaWallet.walletId, adaWallet.assetId);
        updateWalletEntity(adaWallet);
    }

    public abstract void insertWalletEntity(AdaWallet adaWallet);

    public abstract Completable observeTokensByIndex(int i, int i2);

    public abstract Completable observeTokensByWallet(int i, int i2);

    public abstract Flowable observeTokens();

    public abstract Flowable<List<AdaWallet>> observeWallets();

    public abstract Completable observeWalletsByBalance(int i, long j);

    public abstract Completable observeWalletsByCredential(int i, String first, String second);

    public abstract Completable observeWalletsByIndex(int i, int i2);

    /**
     * Suspend-style signature: the result, a List of AdaWallet, is delivered through the
     * Continuation.
     */
    public abstract Object sus_update(Continuation<? super List<AdaWallet>> continuation);

    public abstract void updateWalletEntity(AdaWallet adaWallet);
}
