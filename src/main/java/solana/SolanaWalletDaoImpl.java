/*
 * Implements the Solana wallet DAO with Room. Each write acquires a shared prepared statement or
 * adapter, binds arguments by position, and runs inside a transaction, and the finally blocks
 * return the statement to the pool. Reads of wallets are exposed as RxJava Flowables and reads of
 * solana_wallets as a coroutine Flow, and each reruns its query when its table changes. addWallet
 * and replaceWallet wrap the base class chains in an outer transaction, so both steps commit or
 * roll back together.
 */
package solana;

import androidx.room.rxjava3.RxRoom;
import androidx.room.CoroutinesRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import app.database.dao.WalletDeleteStatement;
import app.database.dao.WalletInsertStatement;

import kotlin.coroutines.Continuation;

import app.wallet.dao.AdaWalletIndexUpdateStatement;
import app.wallet.dao.AdaWalletOutputUpdateStatement;
import app.wallet.dao.DeleteOrUpdateStatement;
import app.wallet.dao.TokenUpdateStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SolanaWalletDaoImpl extends SolanaWalletDao {
  // Shared with both adapters and with updateBalance, which all pass it to BigIntegerBinder when
  // binding BigInteger columns.
  public final BigIntegerConverter converters = new BigIntegerConverter();

  public final AppDatabase_Impl database;

  public final SolanaWalletInsertAdapter insertionAdapter;

  public final SolanaWalletUpdateAdapter updateAdapter;

  // These reusable statements follow one rule: each acquire is paired with a release in a finally
  // block, so the statement can be handed out again.
  public final AdaWalletIndexUpdateStatement insertStatement;

  public final AdaWalletOutputUpdateStatement deleteByAssetIdStatement;

  public final TokenUpdateStatement updateAssetIdStatement;

  public final DeleteOrUpdateStatement updateBalanceStatement;

  public final WalletInsertStatement updateSyncStatement;

  public final WalletDeleteStatement updateSortingStatement;

  // The adapters and statements are built once per DAO so every call reuses them, and the adapters
  // get this DAO so they can reach converters.
  public SolanaWalletDaoImpl(AppDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new SolanaWalletInsertAdapter(this,database);
    this.updateAdapter = new SolanaWalletUpdateAdapter(this,database);
    this.insertStatement = new AdaWalletIndexUpdateStatement(database, 2);
    this.deleteByAssetIdStatement = new AdaWalletOutputUpdateStatement(database, 2);
    this.updateAssetIdStatement = new TokenUpdateStatement(database, 1);
    this.updateBalanceStatement = new DeleteOrUpdateStatement(database, 1);
    this.updateSyncStatement = new WalletInsertStatement(database, 1);
    this.updateSortingStatement = new WalletDeleteStatement(database, 1);
  }

  // Emits every credential_id, asset_id and wallet_id row of wallets, and emits again when that
  // table is invalidated. WalletRefsCallable reads the columns by position, so the SELECT must
  // keep that order.
  @Override
  public Flowable observeAll() {
    final String _sql = "SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[]{"wallets"},
        new WalletRefsCallable(this, _statement));
  }

  // Emits the asset_id of every wallets row. AssetIdsCallable reads column 0, so asset_id must
  // stay the first selected column.
  @Override
  public Flowable observeSummaries() {
    final String _sql = "SELECT asset_id FROM wallets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, false, new String[]{"wallets"},
        new AssetIdsCallable(this, _statement));
  }

  // Binds walletId at 1, credentialId at 2 and assetId at 3, an order that must match
  // insertStatement's placeholders. It fails if called on the main thread.
  @Override
  public void insertRow(final int credentialId, final String walletId, final String assetId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = insertStatement.acquire();
    int _stmtIndex = 1;
    _stmt.bindString(_stmtIndex, walletId);
    _stmtIndex++;
    _stmt.bindLong(_stmtIndex, credentialId);
    _stmtIndex++;
    _stmt.bindString(_stmtIndex, assetId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeInsert();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      insertStatement.release(_stmt);
    }
  }

  // Returns a Completable that deletes every wallets row whose asset_id is in assetIds, and
  // nothing runs until it is subscribed.
  @Override
  public Completable observeByIds(final List assetIds) {
    return Completable.fromCallable(new DeleteByAssetIdsCallable(this, assetIds));
  }

  // Suspends while DeleteByAssetIdCallable deletes by assetId. The true flag has CoroutinesRoom
  // run the callable on Room's transaction executor.
  @Override
  public Object findByKey(final String assetId, final Continuation p1) {
    return CoroutinesRoom.execute(database, true, new DeleteByAssetIdCallable(this, assetId), p1);
  }

  // Binds assetId at 1 and walletId at 2, the reverse of the parameter order, so swapping these
  // would aim the statement at other rows.
  @Override
  public void removeEntry(final String walletId, final String assetId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = updateAssetIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, assetId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, walletId);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateAssetIdStatement.release(_stmt);
    }
  }

  // The adapter's INSERT OR REPLACE replaces a conflicting solana_wallets row instead of raising a
  // constraint error.
  @Override
  public void insertWallet(final SolanaWallet wallet) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(wallet);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // This method has no main-thread check of its own, but insertRow and insertWallet each check.
  // Their transactions nest inside this one, so if either throws, setTransactionSuccessful is
  // skipped and neither write is kept.
  @Override
  public void addWallet(final SolanaWallet wallet) {
    database.beginTransaction();
    try {
      super.addWallet(wallet);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Columns are found by name, so the order from select * does not matter, but a renamed column
  // makes getColumnIndexOrThrow throw. block_height and balance are read as strings and parsed
  // with BigIntegerConverter.fromString.
  @Override
  public Flow<List<SolanaWallet>> getWallets(final int limit) {
    final String _sql = "select * from solana_wallets limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // the bound limit is the caller's limit
    _statement.bindLong(_argIndex, limit);
    // The Flow reruns call whenever solana_wallets changes, reusing one bound query. Because every
    // emission needs that query, it is released only in finalize.
    return CoroutinesRoom.createFlow(database, false, new String[]{"solana_wallets"},new Callable<List<SolanaWallet>>() {

      @Override

      public List<SolanaWallet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_credential");
          final int _cursorIndexOfBlockHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "block_height");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfSorting = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "solana_wallets_asset_id");
          final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_time");
          final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_id");
          final List<SolanaWallet> _result = new ArrayList<SolanaWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SolanaWallet _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final BigInteger _tmpBlockHeight;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBlockHeight);
            _tmpBlockHeight = BigIntegerConverter.fromString(_tmp);
            final BigInteger _tmpBalance;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
            _tmpBalance = BigIntegerConverter.fromString(_tmp_1);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpAssetId;
            _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final String _tmpWalletId;
            _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
            // The arguments follow the same order in which the adapters bind columns: credential,
            // block height, balance, sorting, asset, sync time and wallet.
            _item = new SolanaWallet(_tmpCredentialId,_tmpBlockHeight,_tmpBalance,_tmpSorting,_tmpAssetId,_tmpLastSyncTime,_tmpWalletId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Binds balance at 1 through the shared converter and walletId at 2, then runs in a transaction
  // on Room's executor and resumes with Unit.
  @Override
  public Object updateBalance(final BigInteger balance, final int walletId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateBalanceStatement.acquire();
        BigIntegerBinder.bind(converters, balance, _stmt, 1);
        _stmt.bindLong(2, walletId);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateBalanceStatement.release(_stmt);
        }
      }
    }, p1);
  }

  // The callable takes syncTime before sorting, the reverse of this method's parameters, and binds
  // syncTime at 1 and sorting at 2.
  @Override
  public Object updateSyncTime(final int sorting, final long syncTime,
                               final Continuation p1) {
    return CoroutinesRoom.execute(database, true, new UpdateSortingCallable(this, syncTime, sorting), p1);
  }

  // Binds sorting at 1 and walletId at 2 into updateSortingStatement, inside a transaction on
  // Room's executor.
  @Override
  public Object updateSorting(final int sorting, final int walletId,
                              final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateSortingStatement.acquire();
        _stmt.bindLong(1, sorting);
        _stmt.bindLong(2, walletId);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateSortingStatement.release(_stmt);
        }
      }
    }, p1);
  }

  // Runs removeEntry and then updateWallet in one outer transaction, so the removal is undone if
  // the update throws.
  @Override
  public void replaceWallet(final SolanaWallet wallet) {
    database.beginTransaction();
    try {
      super.replaceWallet(wallet);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // updateAdapter.handle runs the UPDATE OR REPLACE keyed on wallet_id, so a wallet with no
  // matching row changes nothing.
  @Override
  public void updateWallet(final SolanaWallet wallet) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      updateAdapter.handle(wallet);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
