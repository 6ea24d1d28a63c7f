/*
 * Gives Room the DELETE statement and the argument binding that remove a single cardano_nft entity
 * by its key.
 */
package app.wallet.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CardanoNft;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

/**
 * Deletes a cardano_nft row by its key (credential and asset).
 */
public final class CardanoNftEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CardanoNftEntityDeleteAdapter(AppDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `cardano_nft` WHERE `id_credential` = ? AND `asset` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The adapter is raw, so entities arrive as Object; anything that is not a CardanoNft
        // fails this cast with ClassCastException.
        final CardanoNft nft = (CardanoNft) entity;
        // getIndex fills id_credential, as CardanoNftInsertAdapter does for that column, so a row
        // written there is matched here.
        statement.bindLong(1, (long) nft.getIndex());
        statement.bindString(2, nft.getAsset());
    }
}
