/*
 * Abstract DAO for Dogecoin wallet rows that builds two-step writes on top of BaseDao's row
 * methods. replaceWallet removes the (walletId, assetId) entry and then updates the entity.
 * upsertWallet inserts the (credentialId, walletId, assetId) row and then inserts the entity.
 * DogeWalletDaoImpl runs each pair inside one outer transaction, so the two steps commit or roll
 * back together.
 */
package dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.coinrate.BaseDao;
import app.doge.entity.DbDogeWalletEntity;
import java.util.List;

public abstract class DogeWalletDao extends BaseDao {
    public abstract void insertWalletEntity(DbDogeWalletEntity dbDogeWalletEntity);

    /**
     * The removal must come before the update. Only the subclass's outer transaction keeps the two
     * steps together; called on their own, each commits by itself.
     */
    public void replaceWallet(DbDogeWalletEntity dbDogeWalletEntity) {
        removeEntry(dbDogeWalletEntity.walletId, dbDogeWalletEntity.assetId);
        updateWalletEntity(dbDogeWalletEntity);
    }

    public abstract void updateWalletEntity(DbDogeWalletEntity dbDogeWalletEntity);

    /** The row's update under the name the Dogecoin wallet's update calls it by (doge.gateway.sus_updateDogeWallet). */
    public void updateWallet(DbDogeWalletEntity dbDogeWalletEntity) {
        updateWalletEntity(dbDogeWalletEntity);
    }

    public void upsertWallet(DbDogeWalletEntity dbDogeWalletEntity) {
        insertRow(dbDogeWalletEntity.credentialId, dbDogeWalletEntity.walletId, dbDogeWalletEntity.assetId);
        insertWalletEntity(dbDogeWalletEntity);
    }

    public abstract Flowable<List<DbDogeWalletEntity>> getP2pkhWalletsFlow();

    public abstract Completable updateWalletCredential(int id, String credentialId, String addressType);

    public abstract Completable updateWalletBalance(int id, int index);

    public abstract Completable updateWalletSyncTime(int id, long timestamp);

    public abstract Completable updateWalletBlockHeight(int id, int blockHeight);

    /**
     * The implementation binds in_index, out_index and sorting in that order, followed by the
     * literal "P2PKH".
     */
    public abstract Object updateWalletIndexes(final int sorting, final int in_index, final int out_index, final String addressType, final Continuation<? super Unit> continuation);

    public abstract Completable deleteWalletByCredential(int id, String addressType);

    public abstract Flowable<List<DbDogeWalletEntity>> getAllWalletsFlow();

    public abstract Object getWalletsOnce(final Continuation<? super List<DbDogeWalletEntity>> continuation);
}
