package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import solana.SolanaTokenDao;
import solana.TransactionDto;

/**
 * Inserts Solana token rows (solana_tokens); INSERT OR REPLACE makes a second insert of the same
 * contract overwrite the row. The owner is SolanaTokenDao, or TokenDao (the Cardano client's token inserter).
 */
public final class TokenInsertAdapter extends EntityInsertionAdapter<TransactionDto> {
    public final Object dao;

    public TokenInsertAdapter(SolanaTokenDao dao, AppDatabase_Impl database, int type) {
        super(database);
        this.dao = dao;
    }

    public TokenInsertAdapter(TokenDao dao, AppDatabase_Impl database, int type) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `solana_tokens` (`id_credential`,`sorting`,`balance`,`last_sync_time`,`token_wallet_id`,`wallet_id`,`contract_address`,`solana_tokens_asset_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TransactionDto value) {
        // Bind indexes follow the column list in createQuery.
        stmt.bindLong(1, value.idCredential);
        stmt.bindLong(2, value.sorting);
        stmt.bindString(3, BigIntegerConverter.fromBigInteger(value.balance));
        stmt.bindLong(4, value.lastSyncTime);
        stmt.bindString(5, value.tokenWalletId);
        stmt.bindString(6, value.walletId);
        stmt.bindString(7, value.contractAddress);
        stmt.bindString(8, value.tokenAssetId);
    }
}
