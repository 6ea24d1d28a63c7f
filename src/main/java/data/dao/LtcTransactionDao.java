package data.dao;

import app.db.ltc.DbLtcTransactionEntity;
import app.litecoin.data.InsertTransactions;
import app.litecoin.data.LtcTransactionFetch;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The Object return values follow the suspend-function convention and may be a suspension marker
 * instead of a result.
 */
public interface LtcTransactionDao {
    Object findByHash(String hash, LtcTransactionFetch suspendFunction);
    Flow<List<DbLtcTransactionEntity>> observeAll();
    Object insertAll(ArrayList<DbLtcTransactionEntity> entities, InsertTransactions suspendFunction);
}
