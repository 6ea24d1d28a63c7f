/*
 * Recreates tron_transactions for the version step given, discarding its rows, and indexes it by
 * id_credential. The tron_wallets table it references is left unchanged.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TronTransactionsMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("DROP TABLE IF EXISTS `tron_transactions`")
        // is_updated is an INTEGER required on every row, and confirmations is kept as TEXT. Each
        // row cascades away when its tron wallet is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tron_transactions` (`id_credential` INTEGER NOT NULL, `transaction_hash` TEXT NOT NULL, `value` TEXT NOT NULL, `date` INTEGER NOT NULL, `address_from` TEXT NOT NULL, `address_to` TEXT NOT NULL, `fee` TEXT NOT NULL, `confirmations` TEXT NOT NULL, `tx_type` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `is_updated` INTEGER NOT NULL, PRIMARY KEY(`transaction_hash`), FOREIGN KEY(`wallet_id`) REFERENCES `tron_wallets`(`wallet_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tron_transactions_id_credential` ON `tron_transactions` (`id_credential`)")
    }
}
