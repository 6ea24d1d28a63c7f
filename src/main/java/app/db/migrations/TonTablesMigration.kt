/*
 * Moves the schema from version 15 to 16 by blanking the stored assets hash and replacing
 * ton_wallets and ton_transactions with empty tables. Each TON wallet row is keyed by a wallets
 * row and cascades from it. Each transaction cascades from its TON wallet, so deleting a wallet
 * clears both levels.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.SqlBatch

class TonTablesMigration(val context: Context) : Migration(15, 16)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        // apply() writes asynchronously and outside the database transaction.
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit().putString("assets_hash", "").apply()
        // ton_wallets is created before the transaction table that references it.
        SqlBatch.execute(
            db,
            "DROP TABLE IF EXISTS `ton_wallets`",
            "DROP TABLE IF EXISTS `ton_transactions`",
            "CREATE TABLE IF NOT EXISTS `ton_wallets` (`id_credential` INTEGER NOT NULL, `block_height` TEXT NOT NULL, `balance` TEXT NOT NULL, `sorting` INTEGER NOT NULL, `ton_wallets_asset_id` TEXT NOT NULL, `last_sync_time` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`wallet_id`), FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ton_wallets_ton_wallets_asset_id` ON `ton_wallets` (`ton_wallets_asset_id`)",
        )

        // The hash alone is the key, so each transaction hash maps to one row. confirmed is stored
        // as an integer flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ton_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `ton_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ton_transactions_id_credential` ON `ton_transactions` (`id_credential`)")
    }
}
