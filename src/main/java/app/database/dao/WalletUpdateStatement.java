/*
 * Shared Room statement with three SQL variants chosen by kind. Kind 0 sets block_height on
 * evm_wallets by credential and chain id, and kind 1 changes asset_id on a wallets row. Any other
 * value inserts a centralized_exchanges row, but only when two given wallets exist.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WalletUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public WalletUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE evm_wallets SET block_height = ? WHERE evm_wallets_id_credential = ? AND chain_id = ?";
            case 1:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            default:
                // This variant has 27 placeholders. The 13 in the outer SELECT supply the inserted
                // values, and the 12 in the inner aliased SELECT only form a one-row source. The
                // final 2 feed the EXISTS checks, so a row is written only when both given wallet
                // ids exist in wallets.
                return "INSERT OR REPLACE INTO centralized_exchanges (credential_id,order_id,hash_from,hash_to,order_status,timestamp,amount_from,amount_to,asset_id_from,asset_id_to,rate,wallet_id_from,wallet_id_to) SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? FROM ( SELECT ? as order_id, ? as credential_id, ? as hash_from, ? as hash_to, ? as order_status, ? as timestamp, ? as amount_from, ? as amount_to, ? as asset_id_from, ? as asset_id_to, ? as wallet_id_from, ? as wallet_id_to) WHERE EXISTS ( SELECT wallet_id FROM wallets WHERE wallet_id = ? ) AND EXISTS (SELECT wallet_id FROM wallets WHERE wallet_id = ?)";
        }
    }
}
