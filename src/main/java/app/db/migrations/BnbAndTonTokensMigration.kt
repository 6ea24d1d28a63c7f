/*
 * Moves the schema from version 19 to 20 by dropping the BNB tables, rebuilding assets with a
 * wider column set and adding a ton_tokens table. Before any SQL runs, it blanks the stored assets
 * hash in the app_mode preferences. The first batch removes old data and recreates assets. The
 * second batch adds the index and the token table with its indexes.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.SqlBatch

class BnbAndTonTokensMigration(val context: Context) : Migration(19, 20)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        // apply() writes the preference asynchronously and outside the database transaction, so
        // the reset stays even if the SQL below throws.
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit().putString("assets_hash", "").apply()
        // assets is dropped and recreated rather than altered, so existing asset rows are not
        // kept. The evm and ton columns and the logos are the nullable ones.
        SqlBatch.execute(
            db,
            "DROP TABLE IF EXISTS `bnb_wallets`",
            "DROP TABLE IF EXISTS `bnb_transactions`",
            "DROP TABLE IF EXISTS `assets`",
            "CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, `status` TEXT NOT NULL, `family_name` TEXT NOT NULL, `ton_token_code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Each token row is keyed by contract_address. It cascades away when either its wallets
        // row or its parent ton_wallets row is deleted. token_contract_code becomes 'undefined'
        // when an insert leaves it out.
        SqlBatch.execute(
            db,
            "CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)",
            "CREATE TABLE IF NOT EXISTS `ton_tokens` (`id_credential` INTEGER NOT NULL, `token_contract_code` TEXT NOT NULL DEFAULT 'undefined', `contract_address` TEXT NOT NULL, `balance` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `token_asset_id` TEXT NOT NULL, `token_wallet_id` TEXT NOT NULL, `parent_wallet_id` TEXT NOT NULL, PRIMARY KEY(`contract_address`), FOREIGN KEY(`token_wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`parent_wallet_id`) REFERENCES `ton_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ton_tokens_contract_address` ON `ton_tokens` (`contract_address`)",
            "CREATE INDEX IF NOT EXISTS `index_ton_tokens_parent_wallet_id` ON `ton_tokens` (`parent_wallet_id`)",
        )
    }
}
