/*
 * Turns a UserProfile into one INSERT OR REPLACE on the credentials table for Room's
 * EntityInsertionAdapter. Room compiles createQuery's SQL once and then calls bind for each entity
 * before running the statement. Every value is bound by position, so the order of the bind calls
 * has to match the column list in createQuery.
 */
package app.coinrate

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import converters.BigIntegerConverter
import db.UserProfile
import io.noone.androidwallet.data.database.AppDatabase

/**
 * Writes a [UserProfile] as the row of the credentials table. The secret columns (seed, mnemonic,
 * pin, balance) are stored encrypted through [AppDatabase.keystoreGateway], as the credential
 * queries decrypt them; an id of 0 lets SQLite assign the next id.
 */
class CredentialInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<UserProfile>(database) {
    /**
     * With OR REPLACE, a row whose key already exists is deleted and written again rather than
     * making the insert fail; the sixth placeholder is wrapped in nullif, so a bound 0 reaches
     * SQLite as NULL.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `credentials` (`profile_email`,`seed`,`mnemonic`,`alias`,`user_id`,`id_credential`," +
            "`backup_status`,`backup_google_status`,`backup_google_status_file_name`,`backup_status_reset_required`,`pin`," +
            "`balance`,`is_biometric_enabled`,`balance_change_percent`,`balance_change_fiat`,`kyc_level`,`kyc_level_filter`) " +
            "VALUES (?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: UserProfile) {
        // The gateway is read once per bind, and that one reference encrypts all four secret
        // columns of the row.
        val cipher = AppDatabase.keystoreGateway
        statement.bindString(1, entity.profileEmail)
        // The seed goes in as a blob of encrypted bytes, while the mnemonic, pin and balance are
        // encrypted as strings and bound as text.
        statement.bindBlob(2, cipher.encryptBytes(entity.seed.bytes))
        statement.bindString(3, cipher.encryptString(entity.mnemonic))
        statement.bindString(4, entity.alias)
        statement.bindString(5, entity.userId)
        statement.bindLong(6, entity.failedAttempts.toLong())
        // SQLite has no boolean type, so each flag is stored as the integer 1 or 0.
        statement.bindLong(7, if (entity.biometricEnabled) 1 else 0)
        statement.bindLong(8, if (entity.notificationsEnabled) 1 else 0)
        statement.bindString(9, entity.backupGoogleFileName)
        statement.bindLong(10, if (entity.autoLock) 1 else 0)
        statement.bindString(11, cipher.encryptString(entity.pin))
        statement.bindString(12, cipher.encryptString(entity.latestBalance))
        statement.bindLong(13, if (entity.hideBalance) 1 else 0)
        // The percentage is written as text through the converter rather than bound as a number.
        statement.bindString(14, BigIntegerConverter.fromBigDecimal(entity.balanceChangePercent))
        statement.bindString(15, entity.balanceChangeFiat)
        statement.bindLong(16, entity.pinLength.toLong())
        statement.bindLong(17, entity.pinAttempts.toLong())
    }
}
