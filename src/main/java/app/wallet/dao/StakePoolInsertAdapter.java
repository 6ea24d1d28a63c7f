/*
 * Binds one CardanoStakePool into a twenty-nine-placeholder INSERT OR REPLACE on
 * cardano_stake_pools, so a row that clashes on a unique key is replaced. Placeholder numbers
 * follow the column list in createQuery, and bind takes the entity's fields in that order. It
 * handles three kinds of field: plain values bound directly, optional BigInteger and String values
 * that become SQL NULL when absent, and address lists collapsed into one text value.
 */
package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CardanoStakePool;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class StakePoolInsertAdapter extends EntityInsertionAdapter {
  public final StakePoolDao dao;

  public StakePoolInsertAdapter(StakePoolDao stakePoolDao, AppDatabase_Impl database) {
    super(database);
    this.dao = stakePoolDao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `cardano_stake_pools` (`id_credential`,`hex`,`vrfkey`,`block_minted`,`live_stake`,`live_size`,`live_saturation`,`live_delegation`,`active_stake`,`active_size`,`declared_pledge`,`live_pledge`,`margin_cost`,`fixed_cost`,`reward_discount`,`owners`,`registration`,`retrirement`,`roa`,`metadata_hex`,`metadata_url`,`metadata_hash`,`metadata_ticker`,`metadata_name`,`metadata_description`,`metadata_homepage`,`pool_id`,`apy_url`,`apy_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final CardanoStakePool pool = (CardanoStakePool) entity;
    // Integer-valued fields are widened to long because bindLong is the only integer binder.
    statement.bindLong(1, (long) pool.count);
    statement.bindString(2, pool.addressType);
    statement.bindString(3, pool.assetId);
    statement.bindLong(4, (long) pool.ttl);
    statement.bindString(5, pool.walletId);
    // toTextOrNull turns the amount into its text form or returns null, and a null goes to
    // bindNull so the column stores SQL NULL rather than a string. text is reassigned before each
    // later amount, so each check sees its own value.
    String text = BigIntegerConverter.toTextOrNull(pool.rewardAmount);
    if (text == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, text);
    }
    text = BigIntegerConverter.toTextOrNull(pool.feeAmount);
    if (text == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, text);
    }
    statement.bindLong(8, (long) pool.epoch);
    // Only the fields checked for null are turned into SQL NULL; fields such as stakeKey, name and
    // status go straight to bindString, which does not accept null.
    statement.bindString(9, pool.stakeKey);
    text = BigIntegerConverter.toTextOrNull(pool.balance);
    if (text == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, text);
    }
    statement.bindString(11, pool.name);
    statement.bindString(12, pool.shortName);
    text = BigIntegerConverter.toTextOrNull(pool.totalAmount);
    if (text == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, text);
    }
    statement.bindString(14, pool.description);
    statement.bindString(15, pool.website);
    // joinList folds each address list into a single string, so each of the three list columns
    // holds one text value.
    statement.bindString(16, BigIntegerConverter.joinList(pool.rewardAddresses));
    statement.bindString(17, BigIntegerConverter.joinList(pool.ownerAddresses));
    statement.bindString(18, BigIntegerConverter.joinList(pool.relayAddresses));
    text = BigIntegerConverter.toTextOrNull(pool.margin);
    if (text == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, text);
    }
    statement.bindString(20, pool.url);
    // Optional string fields are checked directly rather than through the converter, and NULL is
    // bound when the field is absent.
    if (pool.image == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, pool.image);
    }
    if (pool.ticker == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, pool.ticker);
    }
    if (pool.pledge == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, pool.pledge);
    }
    if (pool.cost == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, pool.cost);
    }
    if (pool.metadataHash == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, pool.metadataHash);
    }
    if (pool.vrfKey == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, pool.vrfKey);
    }
    statement.bindString(27, pool.status);
    if (pool.poolId == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, pool.poolId);
    }
    if (pool.poolName == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, pool.poolName);
    }
  }
}
