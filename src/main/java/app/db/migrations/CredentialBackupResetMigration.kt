/*
 * Adds a reset-required flag to credentials. Existing rows get 0 from the default, which lets the
 * NOT NULL column be added.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CredentialBackupResetMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("ALTER TABLE `credentials` \nADD COLUMN `backup_status_reset_required` INTEGER NOT NULL DEFAULT 0")
    }
}
