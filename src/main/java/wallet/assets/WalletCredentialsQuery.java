/*
 * Backs observeAll: each call reruns the pooled query on the wallets table and returns one
 * AssetWalletKey per row, and finalize releases that query once the callable is garbage collected,
 * because the Flowable may call it again after every change.
 */
package wallet.assets;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

/**
 * Maps each wallets row to a AssetWalletKey, reading columns by fixed position.
 */
public final class WalletCredentialsQuery implements Callable {

    public final RoomSQLiteQuery statement;
    public final TonTokenDaoImpl dao;

    public WalletCredentialsQuery(TonTokenDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<AssetWalletKey> call() throws Exception {

        RoomSQLiteQuery stmt = statement;
        Cursor cursor = DBUtil.query(dao.database, stmt, false, null);

        try {
            // These positions follow observeAll's select order: idxChain reads credential_id,
            // idxHash asset_id and idxWallet wallet_id.
            int idxChain = 0;
            int idxHash = 1;
            int idxWallet = 2;

            ArrayList<AssetWalletKey> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                int credentialId = cursor.getInt(idxChain);
                String assetId = cursor.getString(idxHash);
                String walletId = cursor.getString(idxWallet);

                // credential_id fills the key's first slot, the one TonTokenDao.insert fills from
                // getChainId.
                AssetWalletKey row = new AssetWalletKey(credentialId,assetId,walletId);
                result.add(row);
            }

            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
