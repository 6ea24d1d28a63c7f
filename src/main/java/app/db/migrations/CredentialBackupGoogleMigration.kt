/*
 * Adds two Google backup columns to credentials while keeping existing rows. The defaults fill
 * every current row, which SQLite requires before it accepts NOT NULL on an added column.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CredentialBackupGoogleMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("ALTER TABLE `credentials` \nADD COLUMN `backup_google_status` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE `credentials` \nADD COLUMN `backup_google_status_file_name` TEXT NOT NULL DEFAULT ''")
    }
}
