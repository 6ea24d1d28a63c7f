/*
 * Room DAO for the cardano_token_transaction table. Two queries are exposed as Flowables that
 * RxRoom re-runs whenever that table changes, and a bulk insert is exposed as a lazy Completable.
 * Each Flowable owns one acquired query, which its loader maps row by row while reading database
 * from this object.
 */
package app.wallet.dao;

import androidx.room.rxjava3.RxRoom;
import converters.BigIntegerConverter;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;

public final class TokenTransactionDaoImpl implements WalletDao2 {

   public final BigIntegerConverter converters = new BigIntegerConverter();
   public final AppDatabase_Impl database;
   public final RecordInsertAdapter insertAdapter;

   public TokenTransactionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
      this.database = appDatabase_Impl;
      this.insertAdapter = new RecordInsertAdapter(this, appDatabase_Impl, 0);
   }

   @Override
   public final Flowable observeWalletAssets() {
      // Rows whose value equals '0' are left out, and the newest date comes first. The aliased
      // column order is the order TokenTransactionSummaryLoader reads by position, from 0 =
      // transaction_hash to 18 = token_asset_id.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `cardano_token_transaction`.`transaction_hash` AS `transaction_hash`, `cardano_token_transaction`.`id_credential` AS `id_credential`, `cardano_token_transaction`.`asset` AS `asset`, `cardano_token_transaction`.`policy_id` AS `policy_id`, `cardano_token_transaction`.`asset_name` AS `asset_name`, `cardano_token_transaction`.`value` AS `value`, `cardano_token_transaction`.`ada_value` AS `ada_value`, `cardano_token_transaction`.`coin_name` AS `coin_name`, `cardano_token_transaction`.`date` AS `date`, `cardano_token_transaction`.`address_from` AS `address_from`, `cardano_token_transaction`.`address_to` AS `address_to`, `cardano_token_transaction`.`fee` AS `fee`, `cardano_token_transaction`.`confirmations` AS `confirmations`, `cardano_token_transaction`.`decimals` AS `decimals`, `cardano_token_transaction`.`type` AS `type`, `cardano_token_transaction`.`light_icon` AS `light_icon`, `cardano_token_transaction`.`dark_icon` AS `dark_icon`, `cardano_token_transaction`.`wallet_id` AS `wallet_id`, `cardano_token_transaction`.`token_asset_id` AS `token_asset_id` FROM cardano_token_transaction WHERE value != '0' ORDER BY date DESC", 0);
      // The table-name array makes the Flowable emit again after writes to
      // cardano_token_transaction. The false argument means the read is not wrapped in a
      // transaction.
      return RxRoom.createFlowable(this.database, false, new String[]{"cardano_token_transaction"}, new TokenTransactionSummaryLoader(this, acquire));
   }

   @Override
   public final Completable insertAll(ArrayList arrayList) {
      // fromCallable defers the insert until subscription, so nothing is written if the
      // Completable is never subscribed.
      return Completable.fromCallable(new InsertAllCallable(this, arrayList));
   }

   @Override
   public final Flowable observeAssetIds() {
      // Unlike observeWalletAssets, this keeps zero-value rows and returns every transaction hash,
      // newest first.
      RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT transaction_hash FROM cardano_token_transaction ORDER BY date DESC", 0);
      return RxRoom.createFlowable(this.database, false, new String[]{"cardano_token_transaction"}, new TokenTransactionHashLoader(this, acquire));
   }
}
