package io.noone.androidwallet.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import io.noone.androidwallet.App
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The Robolectric application; the database path and the app_mode preferences both resolve
     * against it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The database the program builds (root component, with its migrations). */
    private fun programDatabase(): AppDatabase = App.appComponent.appDatabaseProvider.get()

    /** A database of the same schema built without any migration. */
    private fun bare(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "graphite_db").build()

    /**
     * generateSequence stops at the first null, i.e. when the cursor moves past its last row.
     */
    private fun tables(db: AppDatabase): Set<String> =
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    private fun columns(db: AppDatabase, table: String): Set<String> =
        db.openHelper.readableDatabase.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toSet()
        }

    /**
     * Turns the version-20 file back into an older layout of the tables whose migrations keep or reshape data (old assets,
     * no ton_tokens, bnb tables, tron_transactions without is_updated, credentials without the backup columns but with the
     * version-1 lock settings, one person kept), stamped [version]; the other migrations drop and create their tables.
     */
    private fun downgradeTo(version: Int) {
        // The file both builders open, so edits here are what the next open sees.
        val file = context.getDatabasePath("graphite_db")
        // Opened with the plain SQLite API, so Room runs no schema check or migration on this
        // edit.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("DROP TABLE ton_tokens")
            db.execSQL("DROP TABLE assets")
            // The older assets layout without ton_token_code, which the migration must add.
            db.execSQL("CREATE TABLE `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, `status` TEXT NOT NULL, `family_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // A table the migrations must remove, so the test checks it is gone.
            db.execSQL("CREATE TABLE `bnb_wallets` (`id_credential` INTEGER NOT NULL, PRIMARY KEY(`id_credential`))")
            for (column in listOf("backup_google_status", "backup_google_status_file_name", "backup_status_reset_required")) {
                db.execSQL("ALTER TABLE credentials DROP COLUMN `$column`")
            }
            // The lock settings columns the migration must read into preferences: values 2, 1 and
            // 1700000000000 in the row below.
            db.execSQL("ALTER TABLE credentials ADD COLUMN lock_option INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE credentials ADD COLUMN pin_mistakes_counter INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE credentials ADD COLUMN start_blocking_time INTEGER NOT NULL DEFAULT 0")
            // Person 7 with alias Main and backup_status 1; after migration the test expects the
            // alias and status kept and both new backup columns at 0.
            db.execSQL("INSERT INTO credentials (profile_email, seed, mnemonic, alias, user_id, id_credential, backup_status, pin, balance, is_biometric_enabled, balance_change_percent, balance_change_fiat, kyc_level, kyc_level_filter, lock_option, pin_mistakes_counter, start_blocking_time) VALUES ('a@b.c', x'01', 'm', 'Main', 'u-1', 7, 1, 'p', '0', 0, '0', '0', 0, 0, 2, 1, 1700000000000)")
            db.execSQL("DROP TABLE tron_transactions")
            // One column only, so is_updated can only appear through a migration.
            db.execSQL("CREATE TABLE `tron_transactions` (`transaction_hash` TEXT NOT NULL, PRIMARY KEY(`transaction_hash`))")
            // Room reads this user_version on open to pick which migrations to run.
            db.version = version
        }
    }

    @Test
    fun opensWithTheSchemaItCreates() {
        val db = programDatabase()
        val tables = tables(db)
        for (table in listOf("wallets", "credentials", "assets", "evm_wallets", "ton_tokens", "crypto_operation_preset_data")) {
            assertTrue(table, table in tables)
        }
        // 50 app tables once Room's room_master_table and the android_metadata and sqlite_sequence
        // bookkeeping tables are left out.
        assertEquals(50, tables.count { it != "room_master_table" && it != "android_metadata" && it != "sqlite_sequence" })
    }

    /** Every migration from 1 to 20 runs through the root's builder: the schema ends as Room checks it, the person is kept, the lock settings move to the preferences. */
    @Test
    fun migratesAVersion1DatabaseTo20() {
        // Opening the writable database creates the current file; it is closed before downgradeTo
        // opens the file directly.
        bare().apply { openHelper.writableDatabase; close() }
        downgradeTo(1)
        val preferences = context.getSharedPreferences("app_mode", Context.MODE_PRIVATE)
        preferences.edit().putString("assets_hash", "old").commit()

        val db = programDatabase()
        // Opening the database runs every migration from 1 and must end at 20.
        assertEquals(20, db.openHelper.writableDatabase.version)
        assertTrue("ton_token_code" in columns(db, "assets"))
        assertTrue("ton_tokens" in tables(db))
        assertFalse("bnb_wallets" in tables(db))
        assertTrue("is_updated" in columns(db, "tron_transactions"))
        db.openHelper.readableDatabase.query("SELECT alias, backup_status, backup_google_status, backup_status_reset_required FROM credentials WHERE id_credential = 7").use { c ->
            assertTrue(c.moveToFirst())
            // getString reads the integer columns as text, so the expected values are "1", "0" and
            // "0".
            assertEquals(listOf("Main", "1", "0", "0"), (0..3).map { c.getString(it) })
        }
        // The -1 defaults fail the check if a key was never written.
        assertEquals(listOf(2, 1), listOf(preferences.getInt("lock_option", -1), preferences.getInt("mistakes_counter", -1)))
        assertEquals(1_700_000_000_000L, preferences.getLong("start_blocking_time", -1))
        assertEquals("", preferences.getString("assets_hash", null))
    }

    @Test
    fun refusesAnOlderDatabaseWithoutItsMigration() {
        // The same file creation, then a stamp of 19, one below the current version.
        bare().apply { openHelper.writableDatabase; close() }
        downgradeTo(19)
        try {
            // Room throws IllegalStateException when no migration covers the step and no fallback
            // is set; the empty catch is the passing path.
            bare().openHelper.writableDatabase
            fail("opened a version-19 database without its migration")
        } catch (expected: IllegalStateException) {
        }
    }
}
