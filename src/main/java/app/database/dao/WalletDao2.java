/*
 * Room data-access object for the wallets and evm_erc20_tokens tables, built on one
 * AppDatabase_Impl. The constructor creates the shared statements and type-0 adapters once, and
 * each write method then acquires a statement, binds it, runs it in a transaction and releases it.
 * Read methods return RxJava Flowables or Kotlin Flows that Room re-runs whenever one of the
 * listed tables changes. Suspending operations hand unshown Callable classes to
 * CoroutinesRoom.execute with inTransaction set to true. The overrides that wrap a super call add
 * only a transaction around it.
 */
package app.database.dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.TokenBalance;
import app.wallet.model.WalletAsset;
import kotlin.coroutines.Continuation;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WalletDao2 extends EvmERC20TokenDao {
   /**
    * Shared by this DAO, its adapters and the Callable helpers, which read it through the public
    * field.
    */
   public final AppDatabase_Impl database;
   /**
    * Converts BigInteger values for binding. The adapters reach it by casting their owner to
    * WalletDao2.
    */
   public final BigIntegerConverter converters = new BigIntegerConverter();
   public final TokenInsertAdapter insertTokenAdapter;
   public final TokenUpdateAdapter updateTokenAdapter;
   public final WalletInsertStatement2 insertWalletStatement;
   public final WalletDeleteStatement2 deleteWalletStatement;
   public final WalletUpdateStatement2 updateAssetStatement;
   public final WalletSyncQuery updateBalanceStatement;
   public final WalletStatsQuery updateTokenSyncStatement;
   public final WalletSortQuery tokenBalanceStatement;

   /**
    * Every helper is built with type 0, which picks the token-table adapter variants and the first
    * SQL text of each shared statement class.
    */
   public WalletDao2(AppDatabase_Impl database) {
      this.database = database;
      this.insertTokenAdapter = new TokenInsertAdapter(this, database, 0);
      this.updateTokenAdapter = new TokenUpdateAdapter(this, database, 0);
      this.insertWalletStatement = new WalletInsertStatement2(database, 0);
      this.deleteWalletStatement = new WalletDeleteStatement2(database, 0);
      this.updateAssetStatement = new WalletUpdateStatement2(database, 0);
      new WalletBalanceQuery(database, 0);
      this.updateBalanceStatement = new WalletSyncQuery(database, 0);
      this.updateTokenSyncStatement = new WalletStatsQuery(database, 0);
      this.tokenBalanceStatement = new WalletSortQuery(database, 0);
   }

   @Override
   public Flowable observeWallets() {
      // The single-row-set query has no bind arguments, hence the 0. WalletListQuery maps the
      // three selected columns.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallets`.`credential_id` AS `credential_id`, `wallets`.`asset_id` AS `asset_id`, `wallets`.`wallet_id` AS `wallet_id` FROM wallets", 0);
      String[] tables = new String[]{"wallets"};
      WalletListQuery callable = new WalletListQuery(this, query);
      // Passing false means no transaction around each read. The Flowable re-emits whenever the
      // wallets table changes.
      return RxRoom.createFlowable(this.database, false, tables, callable);
   }

   @Override
   public Flowable observeAssetIds() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT asset_id FROM wallets", 0);
      String[] tables = new String[]{"wallets"};
      StringListQuery2 callable = new StringListQuery2(this, query);
      return RxRoom.createFlowable(this.database, false, tables, callable);
   }

   @Override
   public void insertWallet(int credentialId, String walletId, String assetId) {
      // Room throws here if the thread is inside a suspending transaction, since this blocking
      // write would otherwise run under it.
      this.database.assertNotSuspendingTransaction();
      WalletInsertStatement2 sharedStatement = this.insertWalletStatement;
      // acquire hands out the shared compiled INSERT OR REPLACE statement (type 0). It is bound as
      // wallet_id, credential_id and asset_id, matching placeholder order.
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindString(1, walletId);
      statement.bindLong(2, credentialId);
      statement.bindString(3, assetId);

      // The outer finally returns the statement to the pool even if beginTransaction or the insert
      // throws; without it the next caller could not reuse it.
      try {
         this.database.beginTransaction();

         try {
            statement.executeInsert();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }

   @Override
   public void insertWallets(ArrayList wallets) {
      // Makes every row written by the inherited insertWallets commit or roll back together.
      this.database.beginTransaction();

      try {
         super.insertWallets(wallets);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public Completable observeByIds(List assetIds) {
      // Despite the method name, the returned Completable deletes the wallets whose asset_id is in
      // assetIds when subscribed; nothing runs until then.
      DeleteWalletsByAssetIds2 callable = new DeleteWalletsByAssetIds2(this, assetIds);
      return Completable.fromCallable(callable);
   }

   @Override
   public Object getWalletsByCredential(String id, Continuation continuation) {
      DeleteFiatCurrenciesCall callable = new DeleteFiatCurrenciesCall(this, id);
      // The callable runs inside a Room transaction on a coroutine, and the result is delivered
      // through the continuation.
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public void updateAssetId(String walletId, String assetId) {
      this.database.assertNotSuspendingTransaction();
      WalletUpdateStatement2 sharedStatement = this.updateAssetStatement;
      // The type-0 statement is an UPDATE OR REPLACE of asset_id, so placeholder 1 is the new
      // asset id and 2 is the wallet id being matched.
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindString(1, assetId);
      statement.bindString(2, walletId);

      try {
         this.database.beginTransaction();

         try {
            // When no wallet has that id, the update changes zero rows and no error is raised.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }

   @Override
   public void insertTokens(ArrayList tokens) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Uses the type-0 insert adapter, so every element must be a WalletAsset. The whole list
         // is written in one transaction, so a failure leaves none of it.
         this.insertTokenAdapter.insert(tokens);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void upsertTokens(List<WalletAsset> tokens) {
      // Wraps the inherited upsert so its inserts and updates commit together.
      this.database.beginTransaction();

      try {
         super.upsertTokens(tokens);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public Flow<List<TokenBalance>> observeTokens(String contractAddress, Long chainId) {
      StringBuilder builder = new StringBuilder();
      builder.append("select evm_erc20_tokens.contract_address, evm_erc20_tokens.balance, evm_erc20_tokens.decimals, evm_erc20_tokens.name, evm_erc20_tokens.short_name, evm_erc20_tokens.sorting, evm_erc20_tokens.last_sync_time, evm_erc20_tokens.chain_id, token_assets.dark_logo, token_assets.light_logo, token_assets.id as token_asset_id, coin_usd_rates.change_24h, coin_usd_rates.price, wallet_assets.id as wallet_asset_id, token_assets.evm_chain_icon_dark as parent_dark_logo, token_assets.evm_chain_icon_light as parent_light_logo, evm_wallets.wallet_id as parent_wallet_id, token_assets.evm_family_shortname as evm_family_shortname, token_assets.evm_family_fullname as evm_family_fullname, asset_appearance.dark_angle, asset_appearance.dark_background, asset_appearance.dark_foreground, asset_appearance.light_angle, asset_appearance.light_background, asset_appearance.light_foreground from evm_erc20_tokens ");
      builder.append("inner join assets   as token_assets    on token_assets.id = evm_erc20_tokens.token_asset_id ");
      builder.append("inner join evm_wallets    on evm_wallets.chain_id = evm_erc20_tokens.chain_id ");
      builder.append("inner join assets    as wallet_assets    on wallet_assets.id = evm_wallets.evm_wallets_asset_id ");
      builder.append("left join coin_usd_rates    on coin_usd_rates.asset_id = evm_erc20_tokens.token_asset_id ");
      builder.append("left join asset_appearance    on wallet_assets.id = asset_appearance_parent_asset_id ");
      // Each optional filter has the form '? is null or column = ?'. A null argument makes the
      // first test true and switches the filter off, so both placeholders of a pair get the same
      // value.
      builder.append("where   (token_assets.family = 'eth'    or token_assets.family = 'evm')    and token_assets.category = 'token'    and (? is null or evm_erc20_tokens.contract_address = ?)    and (? is null or evm_erc20_tokens.chain_id = ?)    and token_assets.evm_family_shortname is not null    and token_assets.evm_family_fullname is not null ");
      // Four bind arguments: contract address twice, then chain id twice.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), 4);
      // Example: contractAddress null and chainId 1 binds NULL, NULL, 1, 1, which returns the
      // tokens of chain 1 from every contract.
      if (contractAddress == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, contractAddress);
      }

      if (contractAddress == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, contractAddress);
      }

      if (chainId == null) {
         query.bindNull(3);
      } else {
         query.bindLong(3, chainId);
      }

      if (chainId == null) {
         query.bindNull(4);
      } else {
         query.bindLong(4, chainId);
      }

      // The flow re-runs the query when any of these tables changes, including the left-joined
      // rate and appearance tables.
      String[] tables = new String[]{"evm_erc20_tokens", "assets", "evm_wallets", "coin_usd_rates", "asset_appearance"};
      AppDatabase_Impl db = this.database;
      Callable callable = new Callable() {
         @Override
         public Object call() throws Exception {
            // Column indexes below follow the select list order, 0 to 24.
            Cursor cursor = DBUtil.query(WalletDao2.this.database, query, false, null);

            ArrayList list;
            try {
               // Sized to the row count so the list does not grow while filling.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String tokenContractAddress = cursor.getString(0);
                  String balanceText = cursor.getString(1);
                  // Balance is stored as text and turned back into a BigInteger.
                  BigInteger balance = BigIntegerConverter.toBigInteger(balanceText);
                  int decimals = cursor.getInt(2);
                  String name = cursor.getString(3);
                  String shortName = cursor.getString(4);
                  int sorting = cursor.getInt(5);
                  long lastSyncTime = cursor.getLong(6);
                  long tokenChainId = cursor.getLong(7);
                  String darkLogo;
                  // Nullable columns are checked with isNull first so that missing values stay
                  // null instead of becoming empty or zero.
                  if (cursor.isNull(8)) {
                     darkLogo = null;
                  } else {
                     darkLogo = cursor.getString(8);
                  }

                  String lightLogo;
                  if (cursor.isNull(9)) {
                     lightLogo = null;
                  } else {
                     lightLogo = cursor.getString(9);
                  }

                  String tokenAssetId = cursor.getString(10);
                  // One variable is reused for the change_24h text (11) and then the price text
                  // (12); each is converted before it is overwritten.
                  String rateText;
                  if (cursor.isNull(11)) {
                     rateText = null;
                  } else {
                     rateText = cursor.getString(11);
                  }

                  BigDecimal change24h = BigIntegerConverter.toBigDecimal(rateText);
                  if (cursor.isNull(12)) {
                     rateText = null;
                  } else {
                     rateText = cursor.getString(12);
                  }

                  BigDecimal price = BigIntegerConverter.toBigDecimal(rateText);
                  String walletAssetId = cursor.getString(13);
                  String parentDarkLogo;
                  if (cursor.isNull(14)) {
                     parentDarkLogo = null;
                  } else {
                     parentDarkLogo = cursor.getString(14);
                  }

                  String parentLightLogo;
                  if (cursor.isNull(15)) {
                     parentLightLogo = null;
                  } else {
                     parentLightLogo = cursor.getString(15);
                  }

                  String parentWalletId = cursor.getString(16);
                  String familyShortName = cursor.getString(17);
                  String familyFullName = cursor.getString(18);
                  Integer darkAngle;
                  if (cursor.isNull(19)) {
                     darkAngle = null;
                  } else {
                     darkAngle = cursor.getInt(19);
                  }

                  Integer darkBackground;
                  if (cursor.isNull(20)) {
                     darkBackground = null;
                  } else {
                     darkBackground = cursor.getInt(20);
                  }

                  // The foreground colours are stored as one text value and expanded into a List
                  // by the converter.
                  List darkForeground = BigIntegerConverter.toList(cursor.isNull(21) ? null : cursor.getString(21));
                  Integer lightAngle;
                  if (cursor.isNull(22)) {
                     lightAngle = null;
                  } else {
                     lightAngle = cursor.getInt(22);
                  }

                  Integer lightBackground;
                  if (cursor.isNull(23)) {
                     lightBackground = null;
                  } else {
                     lightBackground = cursor.getInt(23);
                  }

                  String lightForegroundText;
                  if (cursor.isNull(24)) {
                     lightForegroundText = null;
                  } else {
                     lightForegroundText = cursor.getString(24);
                  }

                  TokenBalance tokenBalance = new TokenBalance(tokenContractAddress, balance, decimals, name, shortName, sorting, lastSyncTime, tokenChainId, darkLogo, lightLogo, tokenAssetId, change24h, price, walletAssetId, parentLightLogo, parentDarkLogo, parentWalletId, familyShortName, familyFullName, darkAngle, darkBackground, darkForeground, lightAngle, lightBackground, BigIntegerConverter.toList(lightForegroundText));
                  list.add(tokenBalance);
               }
            } finally {
               // The cursor is closed even when mapping a row throws.
               cursor.close();
            }

            return list;
         }

         @Override
         public final void finalize() {
            // The acquired query is released only when this Callable is garbage-collected, since
            // the flow may re-run it many times until then.
            query.release();
         }
      };
      // The result is a cold Kotlin Flow that emits a fresh list after each change to the listed
      // tables.
      return CoroutinesRoom.createFlow(db, false, tables, callable);
   }

   @Override
   public void updateBalance(int decimals, String contractAddress, BigInteger balance, long chainId) {
      this.database.assertNotSuspendingTransaction();
      WalletSyncQuery sharedStatement = this.updateBalanceStatement;
      // Placeholder 1 takes the converted balance, 2 the decimals, and 3 and 4 the contract
      // address and chain id.
      SupportSQLiteStatement statement = sharedStatement.acquire();
      BigIntegerBinder.bindBigInteger(this.converters, balance, statement, 1);
      statement.bindLong(2, decimals);
      statement.bindString(3, contractAddress);
      statement.bindLong(4, chainId);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         sharedStatement.release(statement);
      }
   }

   @Override
   public void replaceWallets(int credentialId, ArrayList tokens, long chainId) {
      // Makes the inherited replace run as one unit, so a failure part-way rolls back every change
      // it made.
      this.database.beginTransaction();

      try {
         super.replaceWallets(credentialId, tokens, chainId);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void updateToken(WalletAsset token) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // handle runs the type-0 UPDATE OR ABORT for this token. A token with no matching
         // contract address and chain id changes nothing.
         this.updateTokenAdapter.handle(token);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public Object getTokenAsset(int credentialId, int sorting, String contractAddress, long chainId, Continuation continuation) {
      // EvmSortingUpdateCall gets the sorting value before the credential id, so argument order
      // here differs from the method signature.
      EvmSortingUpdateCall callable = new EvmSortingUpdateCall(this, sorting, credentialId, contractAddress, chainId);
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }

   @Override
   public void upsertToken(WalletAsset token) {
      // Wraps the inherited single upsert in a transaction so its steps commit together.
      this.database.beginTransaction();

      try {
         super.upsertToken(token);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public Object getTokenBalance(int credentialId, String contractAddress, long lastSyncTime, long chainId, Continuation continuation) {
      // lastSyncTime is passed to EvmBalanceUpdateCall ahead of the credential id. The call runs
      // in a Room transaction through the continuation.
      EvmBalanceUpdateCall callable = new EvmBalanceUpdateCall(this, lastSyncTime, credentialId, contractAddress, chainId);
      return CoroutinesRoom.execute(this.database, true, callable, continuation);
   }
}
