package app.coinrate

import androidx.room.RoomSQLiteQuery
import app.converter.BigIntegerConverter
import db.UserProfile
import db.Seed
import io.noone.androidwallet.data.database.AppDatabase
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Reads every credentials row into UserProfile objects and decrypts the seed, mnemonic, pin and
 * balance columns on the way. The callable is reused across re-queries, so the statement is
 * released only in finalize.
 */
class CredentialsQueryCallable(
    val dao: CredentialDaoImpl,
    val statement: RoomSQLiteQuery,
) : Callable<ArrayList<UserProfile>> {
    fun finalize() {
        statement.release()
    }

    @Throws(Exception::class)
    override fun call(): ArrayList<UserProfile> {
        // Column positions are fixed and must match the order of the SELECT built in
        // getAllCredentialsFlowable; reordering or adding columns there shifts every index below.
        val _cursor = androidx.room.util.query(dao.database, statement, false, null)

        try {
            val _cursorIndexOfProfileEmail = 0
            val _cursorIndexOfSeed = 1
            val _cursorIndexOfMnemonic = 2
            val _cursorIndexOfAlias = 3
            val _cursorIndexOfUserId = 4
            val _cursorIndexOfIdCredential = 5
            val _cursorIndexOfBackupStatus = 6
            val _cursorIndexOfBackupGoogleStatus = 7
            val _cursorIndexOfBackupGoogleStatusFileName = 8
            val _cursorIndexOfBackupStatusResetRequired = 9
            val _cursorIndexOfPin = 10
            val _cursorIndexOfLatestBalance = 11
            val _cursorIndexOfIsBiometricEnabled = 12
            val _cursorIndexOfBalanceChangePercent = 13
            val _cursorIndexOfBalanceChangeFiat = 14
            val _cursorIndexOfBackupStatusFilter = 15
            val _cursorIndexOfBackupGoogleStatusFilter = 16
            // The cursor count sizes the list up front; an empty table yields an empty list, not
            // null.
            val _result = ArrayList<UserProfile>(_cursor.count)

            while (_cursor.moveToNext()) {
                val _item: UserProfile
                // profile_email is taken as non-null; a NULL in that column fails here.
                val _tmpProfileEmail: String = _cursor.getString(_cursorIndexOfProfileEmail)
                val _tmpSeed: Seed

                val _tmpByteArray = _cursor.getBlob(_cursorIndexOfSeed)
                val _originSeed = _tmpByteArray
                val _tmpMnemonic: String

                // Seed is stored as a blob and decrypted as bytes, while mnemonic, pin and balance
                // are stored as encrypted strings; a decryption failure aborts the whole read, not
                // just the row.
                val deSeed = AppDatabase.keystoreGateway.decryptBytes(_originSeed)
                _tmpSeed = Seed(deSeed)
                val deMnemonic = AppDatabase.keystoreGateway.decryptString(_cursor.getString(_cursorIndexOfMnemonic))

                _tmpMnemonic = deMnemonic
                val _tmpAlias: String = _cursor.getString(_cursorIndexOfAlias)
                val _tmpUserId: String = _cursor.getString(_cursorIndexOfUserId)
                val _tmpIdCredential: Int = _cursor.getInt(_cursorIndexOfIdCredential)
                val _tmpBackupStatus: Boolean = _cursor.getInt(_cursorIndexOfBackupStatus) != 0
                val _tmpBackupGoogleStatus: Boolean = _cursor.getInt(_cursorIndexOfBackupGoogleStatus) != 0
                val _tmpBackupGoogleStatusFileName: String = _cursor.getString(_cursorIndexOfBackupGoogleStatusFileName)
                val _tmpBackupStatusResetRequired: Boolean = _cursor.getInt(_cursorIndexOfBackupStatusResetRequired) != 0
                val _tmpPin: String

                val dePin = AppDatabase.keystoreGateway.decryptString(_cursor.getString(_cursorIndexOfPin))
                _tmpPin = dePin
                val _tmpLatestBalance: String

                val dePb = AppDatabase.keystoreGateway.decryptString(_cursor.getString(_cursorIndexOfLatestBalance))

                // The balance is rebuilt from its decrypted string form.
                _tmpLatestBalance = dePb
                val _tmpIsBiometricEnabled: Boolean = _cursor.getInt(_cursorIndexOfIsBiometricEnabled) != 0
                val _tmpBalanceChangePercent: BigDecimal
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfBalanceChangePercent)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfBalanceChangePercent)
                }
                _tmpBalanceChangePercent = BigIntegerConverter.toBigDecimal(_tmp)
                    ?: throw IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
                val _tmpBalanceChangeFiat: String = _cursor.getString(_cursorIndexOfBalanceChangeFiat)
                val _tmpBackupStatusFilter: Int = _cursor.getInt(_cursorIndexOfBackupStatusFilter)
                val _tmpBackupGoogleStatusFilter: Int = _cursor.getInt(_cursorIndexOfBackupGoogleStatusFilter)
                _item = UserProfile(
                    _tmpProfileEmail,
                    _tmpSeed,
                    _tmpMnemonic,
                    _tmpAlias,
                    _tmpUserId,
                    _tmpIdCredential,
                    _tmpBackupStatus,
                    _tmpBackupGoogleStatus,
                    _tmpBackupGoogleStatusFileName,
                    _tmpBackupStatusResetRequired,
                    _tmpPin,
                    _tmpLatestBalance,
                    _tmpIsBiometricEnabled,
                    _tmpBalanceChangePercent,
                    _tmpBalanceChangeFiat,
                    _tmpBackupStatusFilter,
                    _tmpBackupGoogleStatusFilter
                )
                _result.add(_item)
            }

            return _result
        } finally {
            // Only the cursor is closed here; the statement stays live because each emission of
            // the observable query runs this call again.
            _cursor.close()
        }
    }

}
