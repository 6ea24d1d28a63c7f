/*
 * Room migration that rebuilds EVM transaction storage. It drops `evm_transactions` and
 * `evm_token_transactions`, recreates both with their indexes, and adds `buy_transactions`.
 * `migrate` runs the private steps in a fixed order: drop, create `evm_transactions`, create the
 * token table together with the `evm_transactions` index, then create the buy table. Any rows held
 * in the two dropped tables before the migration are discarded, and nothing copies them back.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlutil.SqlBatch

/**
 * The version pair is passed straight to `Migration`, so the same steps can be registered for
 * whatever versions the caller supplies.
 */
class EvmTransactionsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * `IF EXISTS` keeps this from failing on a database where either table was never created.
     */
    private fun dropTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `evm_transactions`")
        database.execSQL("DROP TABLE IF EXISTS `evm_token_transactions`")
    }

    /**
     * Rows are keyed by `transaction_hash` alone, so the same hash cannot be stored twice even
     * under a different chain. The composite foreign key cascades deletes from the matching
     * `evm_wallets` row when foreign keys are enforced.
     */
    private fun createEvmTransactionsTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `evm_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, " +
                "`date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `raw` TEXT NOT NULL, `confirmations` TEXT NOT NULL, " +
                "`tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), " +
                "FOREIGN KEY(`wallet_id`, `chain_id`) REFERENCES `evm_wallets`(`wallet_id`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }

    /**
     * The first statement indexes `evm_transactions`, so this step must run after
     * `createEvmTransactionsTable`. The key (`transaction_hash`, `contract_address`) lets one
     * transaction hash hold one row per token contract.
     */
    private fun createEvmTokenTransactionsTable(database: SupportSQLiteDatabase) {
        SqlBatch.execute(
            database,
            "CREATE INDEX IF NOT EXISTS `index_evm_transactions_id_credential` ON `evm_transactions` (`id_credential`)",
            "CREATE TABLE IF NOT EXISTS `evm_token_transactions` (`transaction_hash` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `coin_name` TEXT NOT NULL, " +
                "`date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `raw` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `light_icon` TEXT NOT NULL, `dark_icon` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, " +
                "`token_asset_id` TEXT NOT NULL, `chain_id` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), " +
                "FOREIGN KEY(`contract_address`, `chain_id`) REFERENCES `evm_erc20_tokens`(`contract_address`, `chain_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",

            "CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_id_credential` ON `evm_token_transactions` (`id_credential`)",
            "CREATE INDEX IF NOT EXISTS `index_evm_token_transactions_contract_address` ON `evm_token_transactions` (`contract_address`)"
        )
    }

    /**
     * This table is not dropped first, so `IF NOT EXISTS` leaves an existing `buy_transactions`
     * table untouched. Rows cascade away when either the owning credential or the owning wallet is
     * deleted.
     */
    private fun createBuyTransactionsTable(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `buy_transactions` (`id_credential` INTEGER NOT NULL, `order_id` TEXT NOT NULL, " +
            "`date` INTEGER NOT NULL, `provider_page` TEXT NOT NULL, `status` TEXT NOT NULL, `provider` TEXT NOT NULL, " +
            "`crypto_purchase_amount` TEXT NOT NULL, `fiat_purchase_amount` TEXT NOT NULL, `fiat_purchase_symbol` TEXT NOT NULL, `fiat_purchase_name` TEXT NOT NULL, " +
            "`fiat_amount` TEXT NOT NULL, `fiat_symbol` TEXT NOT NULL, `fiat_icon_dark` TEXT NOT NULL, `fiat_icon_light` TEXT NOT NULL, " +
            "`buy_transactions_asset_id` TEXT NOT NULL, `buy_transactions_wallet_id` TEXT NOT NULL, PRIMARY KEY(`id_credential`, `order_id`), " +
            "FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) " +
            "ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`buy_transactions_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }

    /**
     * The drop must come first; otherwise `IF NOT EXISTS` would keep the old table definitions.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        dropTables(database)
        createEvmTransactionsTable(database)
        createEvmTokenTransactionsTable(database)
        createBuyTransactionsTable(database)
    }
}
