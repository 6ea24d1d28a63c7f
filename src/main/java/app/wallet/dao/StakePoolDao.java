/*
 * Reads the cardano_stake_pools table as a reactive stream for Room. observeAll builds a single
 * SELECT of every column and wraps it in a RoomSQLiteQuery. It hands that query to
 * RxRoom.createFlowable together with a StakePoolCursorMapper, so each time Room reports a change
 * to the table the query runs again and the mapper's result is emitted. The constructor also
 * creates an insertion adapter and a sort statement bound to the same database.
 */
package app.wallet.dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Flowable;
import app.database.dao.WalletSortQuery;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class StakePoolDao implements StakePoolSource {
  public final AppDatabase_Impl __db;

  public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

	public StakePoolDao(AppDatabase_Impl __db) {
		this.__db = __db;
		new StakePoolInsertAdapter(this, __db);
		new WalletSortQuery(__db, 2);
	}

  @Override
  public final Flowable observeAll() {
    // Each column is aliased to its own name so that it can be looked up by that name in the
    // resulting cursor.
    final String sql = "SELECT `cardano_stake_pools`.`id_credential` AS `id_credential`, `cardano_stake_pools`.`hex` AS `hex`, `cardano_stake_pools`.`vrfkey` AS `vrfkey`, `cardano_stake_pools`.`block_minted` AS `block_minted`, `cardano_stake_pools`.`live_stake` AS `live_stake`, `cardano_stake_pools`.`live_size` AS `live_size`, `cardano_stake_pools`.`live_saturation` AS `live_saturation`, `cardano_stake_pools`.`live_delegation` AS `live_delegation`, `cardano_stake_pools`.`active_stake` AS `active_stake`, `cardano_stake_pools`.`active_size` AS `active_size`, `cardano_stake_pools`.`declared_pledge` AS `declared_pledge`, `cardano_stake_pools`.`live_pledge` AS `live_pledge`, `cardano_stake_pools`.`margin_cost` AS `margin_cost`, `cardano_stake_pools`.`fixed_cost` AS `fixed_cost`, `cardano_stake_pools`.`reward_discount` AS `reward_discount`, `cardano_stake_pools`.`owners` AS `owners`, `cardano_stake_pools`.`registration` AS `registration`, `cardano_stake_pools`.`retrirement` AS `retrirement`, `cardano_stake_pools`.`roa` AS `roa`, `cardano_stake_pools`.`metadata_hex` AS `metadata_hex`, `cardano_stake_pools`.`metadata_url` AS `metadata_url`, `cardano_stake_pools`.`metadata_hash` AS `metadata_hash`, `cardano_stake_pools`.`metadata_ticker` AS `metadata_ticker`, `cardano_stake_pools`.`metadata_name` AS `metadata_name`, `cardano_stake_pools`.`metadata_description` AS `metadata_description`, `cardano_stake_pools`.`metadata_homepage` AS `metadata_homepage`, `cardano_stake_pools`.`pool_id` AS `pool_id`, `cardano_stake_pools`.`apy_url` AS `apy_url`, `cardano_stake_pools`.`apy_data` AS `apy_data` FROM cardano_stake_pools";
    // RoomSQLiteQuery.acquire takes the SQL and the number of bind arguments, which is zero here
    // because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // Only changes to the tables listed here wake the Flowable; a write to any other table does
    // not trigger a new query.
    final String[] tables = {"cardano_stake_pools"};
    final StakePoolCursorMapper stakePoolCursorMapper = new StakePoolCursorMapper(this, _statement);
    // false tells RxRoom that the query need not run inside a transaction.
    return RxRoom.createFlowable(__db, false, tables, stakePoolCursorMapper);
  }
}
