/*
 * Abstract wallet DAO whose subclasses supply the abstract queries, while insert and update
 * combine them. insert first calls the inherited three-argument insertRow with the entity's
 * credential, wallet and asset ids and then inserts the entity itself. update calls removeEntry
 * with the wallet and asset ids before updateRow. The methods that take a Continuation return
 * Object.
 */
package data.dao;

import app.coinrate.BaseDao;
import app.db.ltc.DbLtcWalletEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class LtcWalletDao extends BaseDao {
    public abstract void insertRow(DbLtcWalletEntity dbLtcWalletEntity);

    public void insert(DbLtcWalletEntity dbLtcWalletEntity) {
        insertRow(dbLtcWalletEntity.credentialId, dbLtcWalletEntity.walletId, dbLtcWalletEntity.assetId);
        insertRow(dbLtcWalletEntity);
    }

    public abstract Flow<List<DbLtcWalletEntity>> observeAll2();

    public abstract Object updateWalletFields(int credentialId, String walletId, String assetId, Continuation<? super Unit> continuation);

    public abstract Object updateStatus(int credentialId, int status, int progress, String walletId, Continuation<? super Unit> continuation);

    public abstract Object deleteByHash(int credentialId, String hash, Continuation<? super Unit> continuation);

    public abstract void updateRow(DbLtcWalletEntity dbLtcWalletEntity);

    public abstract Object updateDate(int credentialId, long date, Continuation continuation, String walletId);

    public abstract Object runInTransaction(Continuation continuation);

    public void update(DbLtcWalletEntity dbLtcWalletEntity) {
        removeEntry(dbLtcWalletEntity.walletId, dbLtcWalletEntity.assetId);
        updateRow(dbLtcWalletEntity);
    }
}
