/*
 * Updates stored CardanoNft rows for Room. bind reuses the insertion adapter's column binding for
 * the eleven SET placeholders and then binds the key for the WHERE clause. UPDATE OR ABORT stops
 * the statement and undoes its own changes on a constraint violation.
 */
package app.wallet.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CardanoNft;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class CardanoNftUpdater extends EntityDeletionOrUpdateAdapter {
  public final CardanoNftDao dao;

  public CardanoNftUpdater(CardanoNftDao cardanoNftDao, AppDatabase_Impl database) {
    super(database);
    this.dao = cardanoNftDao;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `cardano_nft` SET `id_credential` = ?,`asset` = ?,`policy_id` = ?,`asset_name` = ?,`balance` = ?,`name` = ?,`decimals` = ?,`image` = ?,`image_b64` = ?,`project_name` = ?,`address_type` = ? WHERE `id_credential` = ? AND `asset` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final CardanoNft nft = (CardanoNft) entity;
    CardanoNftInsertAdapter.bindColumns(statement, nft);
    // WHERE clause: the row's original key
    statement.bindLong(12, (long) nft.getIndex());
    statement.bindString(13, nft.getAsset());
  }
}
