/*
 * Moves the schema from version 11 to 12 by blanking the assets hash in the app_mode preferences
 * and replacing both Ripple tables with empty ones. Ripple wallet rows depend on wallets through
 * wallet_id, and transaction rows depend on ripple_wallets. Deleting a wallets row therefore
 * clears the matching Ripple wallet and then its transactions.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.SqlBatch

class RippleTablesMigration(val context: Context) : Migration(11, 12)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        // The preference is written asynchronously and outside the database transaction, so it is
        // reset even if the SQL below fails.
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit().putString("assets_hash", "").apply()

        // Wallet rows carry table-prefixed credential and asset columns, and the index supports
        // lookups by asset id.
        SqlBatch.execute(
            db,
            "DROP TABLE IF EXISTS `ripple_wallets`",
            "DROP TABLE IF EXISTS `ripple_transactions`",
            "CREATE TABLE IF NOT EXISTS `ripple_wallets` (`ripple_wallets_id_credential` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `ripple_wallets_asset_id` TEXT NOT NULL, `balance` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ripple_wallets_ripple_wallets_asset_id` ON `ripple_wallets` (`ripple_wallets_asset_id`)"
        )

        // The transaction hash alone is the key. destination_tag is the only nullable column, and
        // confirmed is an integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ripple_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `ripple_tx_type` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `confirmed` INTEGER NOT NULL, `value` TEXT NOT NULL, `fee` TEXT NOT NULL, `ripple_transactions_wallet_id` TEXT NOT NULL, `ripple_transactions_asset_id` TEXT NOT NULL, `destination_tag` INTEGER, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`ripple_transactions_wallet_id`) REFERENCES `ripple_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ripple_transactions_id_credential` ON `ripple_transactions` (`id_credential`)")


    }
}
