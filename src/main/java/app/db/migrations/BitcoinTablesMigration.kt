/*
 * Replaces the Bitcoin wallet and transaction tables with empty ones for the version step passed
 * in, so no rows survive. Each wallet row is keyed by credential and address type, and each
 * transaction row points at its wallet through that same pair. Deleting a wallet therefore removes
 * its transactions, and deleting a wallets row removes the Bitcoin wallet that names it.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class BitcoinTablesMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("DROP TABLE IF EXISTS `btc_wallets`")
        db.execSQL("DROP TABLE IF EXISTS `bitcoin_transactions`")

        // The composite primary key lets one credential hold one row per address type. For
        // example, credential 1 can have two rows only if their address_type values differ.
        // Balances and block height are stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `btc_wallets` (`id_credential` INTEGER NOT NULL," +
                " `address_type` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL," +
                " `short_name` TEXT NOT NULL, `block_height` TEXT NOT NULL," +
                " `availableBalance` TEXT NOT NULL, `unavailableBalance` TEXT NOT NULL," +
                " `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL," +
                " `in_index` INTEGER NOT NULL, `out_index` INTEGER NOT NULL," +
                " `description` TEXT NOT NULL, `wallet_id` TEXT NOT NULL," +
                " `asset_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `address_type`)," +
                " FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`)" +
                " ON UPDATE NO ACTION ON DELETE CASCADE )")

        // raw is the only nullable column. The key pairs the hash with address_type, so the same
        // hash can be stored once for each address type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bitcoin_transactions` (`transaction_hash` TEXT NOT NULL," +
                " `id_credential` INTEGER NOT NULL, `address_type` TEXT NOT NULL, `value` TEXT NOT NULL," +
                " `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL," +
                " `fee` TEXT NOT NULL, `raw` TEXT NULL, `confirmations` TEXT NOT NULL," +
                " `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `address_type`)," +
                " FOREIGN KEY(`id_credential`, `address_type`) REFERENCES `btc_wallets`(`id_credential`, `address_type`)" +
                " ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Supports lookups of transactions by credential alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_bitcoin_transactions_id_credential` ON `bitcoin_transactions` (`id_credential`)")
    }
}
