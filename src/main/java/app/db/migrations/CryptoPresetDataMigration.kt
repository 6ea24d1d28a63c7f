/*
 * Adds the crypto_operation_preset_data table for the given version step without touching other
 * tables. Its key is type alone, so only one row per type can exist whatever its id_credential.
 * Rows are deleted with their credential.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CryptoPresetDataMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS `crypto_operation_preset_data` (`type` TEXT NOT NULL, `id_credential` INTEGER NOT NULL, `amount` TEXT NOT NULL, `data_to_send` TEXT NOT NULL, `data_to_receive` TEXT NOT NULL, `additional_data` TEXT NOT NULL, PRIMARY KEY(`type`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }
}
