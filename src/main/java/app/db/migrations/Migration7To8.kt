/*
 * Room migration from schema 7 to 8. It clears a stored preference value, rebuilds
 * `asset_appearance` from scratch, and creates the Solana wallet, transaction, token and
 * token-transaction tables with their indexes. The tables are created parents first, to match
 * their foreign keys: `solana_wallets` before `solana_transactions` and `solana_tokens`, and
 * `solana_tokens` before `solana_token_transactions`.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The context is needed only to reach `SharedPreferences`; all schema work goes through the
 * database argument.
 */
class Migration7To8(private val context: Context) : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // This sets `assets_hash` in the private `app_mode` preferences to an empty string.
        // `apply()` writes asynchronously, and the change lies outside the database transaction,
        // so it stays even if a later statement fails.
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit().putString(
            "assets_hash", ""
        ).apply()

        // Dropping before creating discards all existing appearance rows and ensures the new
        // column set is used.
        database.execSQL("DROP TABLE IF EXISTS `asset_appearance`")

        database.execSQL("CREATE TABLE IF NOT EXISTS `asset_appearance` (`asset_appearance_parent_asset_id` TEXT NOT NULL, `dark_angle` INTEGER NOT NULL, `dark_background` INTEGER NOT NULL, `dark_foreground` TEXT NOT NULL, `light_angle` INTEGER NOT NULL, `light_background` INTEGER NOT NULL, `light_foreground` TEXT NOT NULL, PRIMARY KEY(`asset_appearance_parent_asset_id`))")

        // There is one row per `wallet_id`, tied to `wallets`, and the row is removed with its
        // parent wallet.
        database.execSQL("CREATE TABLE IF NOT EXISTS `solana_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `solana_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_solana_wallets_solana_wallets_asset_id` ON `solana_wallets` (`solana_wallets_asset_id`)")

        // Transactions are keyed by hash alone and cascade from `solana_wallets`, so deleting a
        // Solana wallet removes its transactions.
        database.execSQL("CREATE TABLE IF NOT EXISTS `solana_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `solana_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_solana_transactions_id_credential` ON `solana_transactions` (`id_credential`)")

        // The primary key is `contract_address` alone, so only one row per contract can exist
        // across all wallets. The row cascades from both `wallets` (through `token_wallet_id`) and
        // `solana_wallets` (through `wallet_id`).
        database.execSQL("CREATE TABLE IF NOT EXISTS `solana_tokens` (`id_credential` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `balance` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_wallet_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `solana_tokens_asset_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `solana_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_solana_tokens_contract_address` ON `solana_tokens` (`contract_address`)")

        // The key (`transaction_hash`, `contract_address`) allows several token rows per hash.
        // Rows cascade when their `solana_tokens` entry is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `solana_token_transactions` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `transaction_hash` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `wallet_asset_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`) REFERENCES `solana_tokens`(`contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )")

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_solana_token_transactions_contract_address` ON `solana_token_transactions` (`contract_address`)")
    }
}
