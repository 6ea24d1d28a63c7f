/*
 * Rebuilds the atms table from scratch for the version step given to the constructor, so ATM rows
 * stored before the upgrade are not carried over.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AtmsTableMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        // Dropping first makes the CREATE below build the new column set even when an older atms
        // table exists.
        db.execSQL("DROP TABLE IF EXISTS `atms`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `atms` (`id_credential` INTEGER NOT NULL, `atm_id` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `schedule` TEXT NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`atm_id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_atms_id_credential` ON `atms` (`id_credential`)")
    }
}
