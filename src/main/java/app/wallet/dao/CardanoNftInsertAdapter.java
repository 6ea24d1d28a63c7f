/*
 * Turns CardanoNft objects into cardano_nft rows for Room. createQuery supplies the insert
 * statement with eleven placeholders, and bind only casts each entity and hands it to the static
 * bindColumns, which keeps the column-to-field mapping in one place for every path that uses it.
 */
package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CardanoNft;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

/**
 * Writes cardano_nft rows; a row with the same credential and asset is replaced.
 */
public final class CardanoNftInsertAdapter extends EntityInsertionAdapter {
    public final CardanoNftDao dao;

    public CardanoNftInsertAdapter(CardanoNftDao cardanoNftDao, AppDatabase_Impl database) {
        super(database);
        this.dao = cardanoNftDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `cardano_nft` (`id_credential`,`asset`,`policy_id`,`asset_name`,`balance`,`name`,`decimals`,`image`,`image_b64`,`project_name`,`address_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a CardanoNft fails this cast with ClassCastException.
        bindColumns(statement, (CardanoNft) entity);
    }

    /**
     * Binds the eleven cardano_nft columns in table order; CardanoNftUpdater's UPDATE binds them the
     * same way, then the row's key.
     */
    static void bindColumns(SupportSQLiteStatement statement, CardanoNft nft) {
        // getIndex goes into id_credential and getAsset into asset, the two halves of the row key
        // that the replace matches on.
        statement.bindLong(1, (long) nft.getIndex());
        statement.bindString(2, nft.getAsset());
        statement.bindString(3, nft.getPolicyId());
        statement.bindString(4, nft.getAssetName());
        // The balance goes in as text through BigIntegerConverter, not as a numeric bind.
        statement.bindString(5, BigIntegerConverter.toText(nft.getBalance()));
        statement.bindString(6, nft.getName());
        // decimals is an integer column, so the int is widened to long for bindLong.
        statement.bindLong(7, (long) nft.getDecimalPlaces());
        statement.bindString(8, nft.getImage());
        statement.bindString(9, nft.getImageB64());
        statement.bindString(10, nft.getProjectName());
        statement.bindString(11, nft.getAddressType());
    }
}
