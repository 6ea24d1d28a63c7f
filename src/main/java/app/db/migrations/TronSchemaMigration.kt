/*
 * Upgrades the database from version 4 to 5 by dropping and recreating the assets table and every
 * Tron-related table, so none of their rows survive. It first overwrites the "assets_hash" entry
 * in the "app_mode" preferences. It then passes groups of DROP and CREATE statements to
 * SqlBatch.execAll and ends with one direct execSQL for asset_appearance. The new tables form a
 * cascade chain: removing a wallets row removes its tron_wallets row, which removes its
 * tron_transactions and trc20_tokens rows, and removing a trc20_tokens row removes its
 * trc20_token_transactions.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dbutil.SqlBatch

class TronSchemaMigration(
    val context: Context
) : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE)
            .edit()
            .putString("assets_hash", "")
            .apply()
        // Every table this migration recreates is listed for dropping before the first CREATE.
        // Each CREATE TABLE IF NOT EXISTS below therefore builds a fresh table rather than keeping
        // an old one.
        SqlBatch.execAll(database, "DROP TABLE IF EXISTS `assets`",
            "DROP TABLE IF EXISTS `tron_wallets`",
            "DROP TABLE IF EXISTS `tron_transactions`",
            "DROP TABLE IF EXISTS `trc20_tokens`",)
        // This assets layout lacks the status and family_name columns, which the 5-to-6 and 6-to-7
        // migrations add by rebuilding the table again.
        SqlBatch.execAll(database, "DROP TABLE IF EXISTS `trc20_token_transactions`",
            "DROP TABLE IF EXISTS `asset_appearance`",
            "CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)",
        )
        // tron_wallets is keyed by wallet_id alone and references wallets, so each wallet has at
        // most one Tron row. tron_transactions is keyed by transaction_hash alone, so the same
        // hash can be stored only once, even under different wallets.
        SqlBatch.execAll(database, "CREATE TABLE IF NOT EXISTS `tron_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `tron_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `energy_total` TEXT NOT NULL, `energy_available` TEXT NOT NULL, `net_total` TEXT NOT NULL, `net_available` TEXT NOT NULL, `frozen_for_energy` TEXT NOT NULL, `frozen_for_net` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_tron_wallets_tron_wallets_asset_id` ON `tron_wallets` (`tron_wallets_asset_id`)",
            "CREATE TABLE IF NOT EXISTS `tron_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `input` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `energy` TEXT NOT NULL, `bandwidth` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `nonce` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `tron_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_tron_transactions_id_credential` ON `tron_transactions` (`id_credential`)",
        )
        // trc20_tokens has contract_address as its whole primary key, so only one row per contract
        // can exist across all wallets. It cascades from both wallets (through token_wallet_id)
        // and tron_wallets (through wallet_id). trc20_token_transactions is keyed by the hash and
        // contract pair, so one transaction that touches two contracts yields two rows.
        SqlBatch.execAll(database, "CREATE TABLE IF NOT EXISTS `trc20_tokens` (`id_credential` INTEGER NOT NULL, `alias` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `balance` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_wallet_id` TEXT NOT NULL, `wallet_id` TEXT NOT NULL, `contract_address` TEXT NOT NULL, `asset_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`wallet_id`) REFERENCES `tron_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_trc20_tokens_contract_address` ON `trc20_tokens` (`contract_address`)",
            "CREATE TABLE IF NOT EXISTS `trc20_token_transactions` (`id_credential` INTEGER NOT NULL, `contract_address` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `transaction_hash` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `token_asset_id` TEXT NOT NULL, `wallet_asset_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`, `contract_address`), FOREIGN KEY(`contract_address`) REFERENCES `trc20_tokens`(`contract_address`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_trc20_token_transactions_contract_address` ON `trc20_token_transactions` (`contract_address`)",
        )
        // asset_appearance has no foreign key, so deleting assets or credentials leaves its rows
        // in place. It holds one row per asset_appearance_parent_asset_id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `asset_appearance` (`asset_appearance_parent_asset_id` TEXT NOT NULL, `dark_angle` INTEGER NOT NULL, `dark_background` INTEGER NOT NULL, `dark_foreground` INTEGER NOT NULL, `light_angle` INTEGER NOT NULL, `light_background` INTEGER NOT NULL, `light_foreground` INTEGER NOT NULL, PRIMARY KEY(`asset_appearance_parent_asset_id`))")
    }
}
