/*
 * Moves the schema from version 1 to 2. It copies lock settings from the first credentials row
 * into the app_mode preferences, then rebuilds credentials without those columns. The rebuild
 * renames the old table, creates the new one and copies the kept columns across by name. It then
 * drops the renamed table, and copied rows keep their id_credential values.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.SqlBatch

class CredentialsTableMigration(val context: Context) : Migration(1, 2)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        // Only the first row is read. On an empty table nothing is written to preferences, and
        // with several rows only the first one's lock values are kept.
        var cursor = db.query("SELECT * FROM credentials LIMIT 1")

        // Lock settings move from the credentials table into shared preferences.
        if (cursor.moveToFirst())
        {
            // getColumnIndex returns -1 for a missing column. These reads therefore need the
            // version 1 table to have all three columns.
            val lockOption = cursor.getInt(cursor.getColumnIndex("lock_option"))
            val pinMistakesCounter = cursor.getInt(cursor.getColumnIndex("pin_mistakes_counter"))
            val startBlockingTime = cursor.getLong(cursor.getColumnIndex("start_blocking_time"))

            // The mistakes counter is stored under a key that differs from its column name.
            val preferences = context.getSharedPreferences("app_mode", Context.MODE_PRIVATE)
            preferences.edit()
                .putInt("lock_option", lockOption)
                .putInt("mistakes_counter", pinMistakesCounter)
                .putLong("start_blocking_time", startBlockingTime)
                .apply()
        }
        cursor.close()

        // An index keeps its name and moves with a renamed table. The DROP is therefore needed
        // before the same index name can be created on the new table.
        SqlBatch.execute(
            db,
            "ALTER TABLE credentials RENAME TO temp_credentials_1",
            "CREATE TABLE IF NOT EXISTS `credentials` (`profile_email` TEXT NOT NULL, `seed` BLOB NOT NULL, `mnemonic` TEXT NOT NULL, `alias` TEXT NOT NULL, `user_id` TEXT NOT NULL, `id_credential` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backup_status` INTEGER NOT NULL, `pin` TEXT NOT NULL, `balance` TEXT NOT NULL, `is_biometric_enabled` INTEGER NOT NULL, `balance_change_percent` TEXT NOT NULL, `balance_change_fiat` TEXT NOT NULL, `kyc_level` INTEGER NOT NULL, `kyc_level_filter` INTEGER NOT NULL)",
            "DROP INDEX IF EXISTS index_credentials_profile_email",
            "CREATE INDEX index_credentials_profile_email on credentials (profile_email)",
        )

        // Copying id_credential explicitly keeps each existing id, and with AUTOINCREMENT, new
        // rows continue above them.
        db.execSQL(
            "INSERT INTO credentials (`profile_email`, seed, mnemonic, alias, user_id, id_credential, backup_status, pin, balance, is_biometric_enabled, balance_change_percent, balance_change_fiat, kyc_level, kyc_level_filter) " +
                    "SELECT profile_email, seed, mnemonic, alias, user_id, id_credential, backup_status, pin, balance, is_biometric_enabled, balance_change_percent, balance_change_fiat, kyc_level, kyc_level_filter FROM temp_credentials_1",
        )
        db.execSQL("DROP TABLE IF EXISTS temp_credentials_1")
    }
}
