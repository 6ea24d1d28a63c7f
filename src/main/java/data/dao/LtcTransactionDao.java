/*
 * Contract for transaction storage: lookup by hash and batch insert take a continuation and return
 * Object, and observeAll returns a Flow of transaction lists.
 */
package data.dao;

import app.db.ltc.DbLtcTransactionEntity;
import kotlin.coroutines.Continuation;


import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LtcTransactionDao {
    Object findByHash(String hash, Continuation suspendFunction);
    Flow<List<DbLtcTransactionEntity>> observeAll();
    Object insertAll(ArrayList<DbLtcTransactionEntity> entities, Continuation suspendFunction);
}
