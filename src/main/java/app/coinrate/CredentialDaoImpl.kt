package app.coinrate

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import android.os.CancellationSignal
import app.converter.BigIntegerConverter
import db.UserProfile
import db.Seed
import app.wallet.dao.CredentialUpdateStatement
import app.wallet.dao.InsertWalletStatement
import io.noone.androidwallet.data.database.AppDatabase
import io.noone.androidwallet.data.database.AppDatabase_Impl
import solana.SolanaTokenStatements
import wallet.assets.TokenBalanceStatements
import wallet.assets.TokenSortingStatements
import wallet.assets.TokenSyncStatements
import wallet.assets.WalletInsertStatements
import wallet.assets.WalletUpdateStatements
import wallet.dao.BalanceUpdateStatement
import wallet.dao.BlockHeightUpdateStatement
import wallet.dao.SyncTimeUpdateStatement
import java.math.BigDecimal
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Hand-written data access for the single-row credentials table. Every read that uses LIMIT 1
 * assumes at most one stored credential.
 */
class CredentialDaoImpl(
    @JvmField val database: AppDatabase_Impl,
) : CoinUsdRateDaoContract {
    /**
     * The statement holders below are created once per DAO and reused; each one compiles its SQL
     * against the given database.
     */
    val navigatorHolder = app.meta.NavigatorHolder(0)

    @JvmField val insertionAdapter = CredentialInsertAdapter(database)
    @JvmField val deleteAdapter = SolanaTokenStatements(database,2)
    @JvmField val updateAdapter = WalletInsertStatements(database ,1)
    @JvmField val updateAdapterPin = WalletUpdateStatements(database ,1)
    @JvmField val updateAdapterBackup = TokenSyncStatements(database ,2)
    @JvmField val updateAdapterBackupStatus = TokenSortingStatements(database ,1)
    private val updateAdapterBackupGoogleStatus = TokenBalanceStatements(database ,1)
    private val insertWalletStatement = InsertWalletStatement(database ,1)
    private val updateAdapterBiometric = CredentialUpdateStatement(database ,1)
    @JvmField val clearBackupAdapter = BalanceUpdateStatement(database ,2)
    @JvmField val clearPinAdapter = SyncTimeUpdateStatement(database ,2)
    @JvmField val clearCredentialsAdapter = BlockHeightUpdateStatement(database ,2)

    /**
     * Runs on the database executor and can be cancelled through the signal; the answer comes from
     * the first row only.
     */
    override suspend fun getCredentials(): Any? {
        val _statement = RoomSQLiteQuery.acquire("SELECT backup_status FROM credentials LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        val _callable = ExistsQuery(this, _statement)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }

    override fun getCredentialsFlowable(): Completable {
        val _callable = ClearCallable(this)
        return Completable.fromCallable(_callable)
    }

    override fun getCredentialsCompletable(): Completable {
        val _callable = DeleteByIdCallable(this)
        return Completable.fromCallable(_callable)
    }

    override fun getUserIdFlowable(): Flowable<String> {
        val _statement = RoomSQLiteQuery.acquire("SELECT user_id FROM credentials LIMIT 1", 0)
        // Observes the credentials table so subscribers get a fresh user id whenever any write
        // touches that table.
        return RxRoom.createFlowable(
            database, false,
            arrayOf("credentials"),
            AssetListQuery2(this, _statement, 1)
        )
    }

    override fun getAllCredentialsFlowable(): Flowable<ArrayList<UserProfile>> {
        // The alias order here fixes the column indexes CredentialsQueryCallable reads, 0 through
        // 16; keep the two in step.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT `credentials`.`profile_email` AS `profile_email`, `credentials`.`seed` AS `seed`, `credentials`.`mnemonic` AS `mnemonic`, `credentials`.`alias` AS `alias`, `credentials`.`user_id` AS `user_id`, `credentials`.`id_credential` AS `id_credential`, `credentials`.`backup_status` AS `backup_status`, `credentials`.`backup_google_status` AS `backup_google_status`, `credentials`.`backup_google_status_file_name` AS `backup_google_status_file_name`, `credentials`.`backup_status_reset_required` AS `backup_status_reset_required`, `credentials`.`pin` AS `pin`, `credentials`.`balance` AS `balance`, `credentials`.`is_biometric_enabled` AS `is_biometric_enabled`, `credentials`.`balance_change_percent` AS `balance_change_percent`, `credentials`.`balance_change_fiat` AS `balance_change_fiat`, `credentials`.`kyc_level` AS `kyc_level`, `credentials`.`kyc_level_filter` AS `kyc_level_filter` FROM credentials",
            0
        )
        return RxRoom.createFlowable(
            database, false,
            arrayOf("credentials"),
            CredentialsQueryCallable(this, _statement))
    }

    override fun getBackupStatusFlowable(): Flowable<Boolean> {
        val _statement = RoomSQLiteQuery.acquire("SELECT backup_status FROM credentials LIMIT 1", 0)
        return RxRoom.createFlowable(
            database, false,
            arrayOf("credentials"),
            DaoTask(1, this, _statement))
    }

    override fun getBackupGoogleStatusFlowable(): Flowable<Boolean> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT backup_google_status FROM credentials LIMIT 1",
            0
        )
        return RxRoom.createFlowable(
            database, false,
            arrayOf("credentials"),
            AssetListQuery(this, _statement,1)
        )
    }

    override fun clearCredentials(): Completable {
        val _callable = DeleteAllCallable(this)
        return Completable.fromCallable(_callable)
    }

    override fun getBackupStatusResetRequiredFlowable(): Flowable<Boolean> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT backup_status_reset_required FROM credentials LIMIT 1",
            0
        )
        return RxRoom.createFlowable(
            database, false,
            arrayOf("credentials"),
            AssetListOrFlagQuery(this, _statement,1)
            )
    }

    override fun getUserIdFlow(): Flow<String?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT user_id FROM credentials LIMIT 1", 0)
        // Flow variant; the query re-runs on each change to credentials, so the statement is
        // released in finalize, not after each call.
        return CoroutinesRoom.createFlow(
            database, false,
            arrayOf("credentials"),
            object : Callable<String?> {
                override fun call(): String? {
                    val _cursor = androidx.room.util.query(database, _statement, false, null)

                    try {
                        // No row and a NULL user_id both come out as null.
                        val _result = if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) null else _cursor.getString(0)
                        } else {
                            null
                        }

                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                fun finalize() {
                    _statement.release()
                }
            })
    }

    override fun insertCredential(users: UserProfile): Completable {
        val _callable = DeleteCallable(this, users)
        return Completable.fromCallable(_callable)
    }

    override suspend fun getUserId(): Any? {
        val _statement = RoomSQLiteQuery.acquire("SELECT user_id FROM credentials LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        val _callable = FindStringCallable(this, _statement)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }

    override suspend fun getIdCredential(): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT id_credential FROM credentials LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        val _callable = object : Callable<Int> {
            override fun call(): Int {
                val _cursor = androidx.room.util.query(database, _statement, false, null)

                // A missing row reads as 0. Any caller that treats 0 as a real id cannot tell it
                // apart from an empty table.
                return try {
                    if (_cursor.moveToFirst()) {
                        _cursor.getInt(0)
                    } else {
                        0
                    }
                } finally {
                    // This is a one-shot query, so the statement is released straight after the
                    // single read.
                    _cursor.close()
                    _statement.release()
                }
            }

        }
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }

    override fun updatePin(pin: String): Completable {
        val _callable = UpdateCredentialCallable(this, pin)
        return Completable.fromCallable(_callable)
    }

    override fun isBiometricEnabledFlow(): Flow<Boolean> {
        val _statement = RoomSQLiteQuery.acquire("SELECT is_biometric_enabled FROM credentials LIMIT 1", 0)
        return CoroutinesRoom.createFlow(
            database, false,
            arrayOf("credentials"),
            object : Callable<Boolean> {
                override fun call(): Boolean {
                    val _cursor = androidx.room.util.query(database, _statement, false, null)
                    return try {
                        // With no stored credential, biometrics report as off.
                        if (_cursor.moveToFirst()) {
                            _cursor.getInt(0) != 0
                        } else {
                            false
                        }
                    } finally {
                        _cursor.close()
                    }
                }

                fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    override suspend fun setBiometricEnabled(enabled: Boolean): Any? {
        val _statement = UpdateBooleanCallable(this, enabled)
        return CoroutinesRoom.execute(database, true, _statement)
    }

    /**
     * Blocks the calling thread until the returned work finishes, so it must not run on the main
     * thread.
     */
    override fun deleteCredential(user: UserProfile) {
        insertCredential(user).blockingAwait()
    }

    override fun updateBalance(profileEmail: String, Tx: BigDecimal): Completable {
        val _callable = UpdatePriceCallable(this, profileEmail, Tx)
        return Completable.fromCallable(_callable)
    }

    override suspend fun setBiometricEnabledSuspend(enabled: Boolean): Any? {
        val _statement = UpdateFlagCallable(this, enabled)
        return CoroutinesRoom.execute(database, true, _statement)
    }

    override suspend fun updateUserId(userId: String): Any? {
        val _statement = UpdateStringCallable(this, userId)
        return CoroutinesRoom.execute(database, true, _statement)
    }

    override suspend fun getAllCredentials(): List<UserProfile> {
        // Same column list as the flowable query, but limited to one row; the returned list holds
        // zero or one profile.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT `credentials`.`profile_email` AS `profile_email`, `credentials`.`seed` AS `seed`, `credentials`.`mnemonic` AS `mnemonic`, `credentials`.`alias` AS `alias`, `credentials`.`user_id` AS `user_id`, `credentials`.`id_credential` AS `id_credential`, `credentials`.`backup_status` AS `backup_status`, `credentials`.`backup_google_status` AS `backup_google_status`, `credentials`.`backup_google_status_file_name` AS `backup_google_status_file_name`, `credentials`.`backup_status_reset_required` AS `backup_status_reset_required`, `credentials`.`pin` AS `pin`, `credentials`.`balance` AS `balance`, `credentials`.`is_biometric_enabled` AS `is_biometric_enabled`, `credentials`.`balance_change_percent` AS `balance_change_percent`, `credentials`.`balance_change_fiat` AS `balance_change_fiat`, `credentials`.`kyc_level` AS `kyc_level`, `credentials`.`kyc_level_filter` AS `kyc_level_filter` FROM credentials LIMIT 1",
            0
        )
        val _cancellationSignal = CancellationSignal()
        val _callable = object : Callable<ArrayList<UserProfile>> {

            override fun call(): ArrayList<UserProfile> {
                val _cursor = androidx.room.util.query(database, _statement, false, null)
                try{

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
                val _result = ArrayList<UserProfile>(_cursor.count)

                // The mapping repeats CredentialsQueryCallable field by field; a change to one
                // must also be made in the other.
                while (_cursor.moveToNext()) {
                    val _item: UserProfile
                    val _tmpProfileEmail: String = _cursor.getString(_cursorIndexOfProfileEmail)
                    val _tmpSeed: Seed

                    val _tmpByteArray = _cursor.getBlob(_cursorIndexOfSeed)
                    val _originSeed = _tmpByteArray
                    val _tmpMnemonic: String

                    val deSeed = AppDatabase.keystoreGateway.decryptBytes(_originSeed)
                    _tmpSeed = Seed(deSeed)
                    val deMnemonic = AppDatabase.keystoreGateway.decryptString(_cursor.getString(_cursorIndexOfMnemonic))

                    _tmpMnemonic = deMnemonic
                    val _tmpAlias: String = _cursor.getString(_cursorIndexOfAlias)
                    val _tmpUserId: String
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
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
                    // The arguments are positional, so their order must follow the UserProfile
                    // constructor parameters exactly.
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
                }finally {

                _cursor.close()

                // The statement is released after one use because this callable runs only once.
                _statement.release()
                }
            }
        }
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }


    override suspend fun getBackupGoogleStatusFileName(): Any? {
        val _statement = RoomSQLiteQuery.acquire("SELECT backup_google_status_file_name FROM credentials LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        val _callable = AssetFirstQuery(this,_statement,1)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }

    override suspend fun getBackupGoogleStatusSuspend(): Any? {
        val _statement = RoomSQLiteQuery.acquire("SELECT backup_google_status FROM credentials LIMIT 1", 0)
        val _cancellationSignal = CancellationSignal()
        val _callable = SingleAssetQuery(this,_statement, 1)
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable)
    }

    /**
     * id_credential is read into a nullable Int, so an empty table gives null here rather than the
     * 0 from getIdCredential.
     */
    override fun getIdCredentialRx(): Single<Int> {
        val _statement = RoomSQLiteQuery.acquire("SELECT id_credential FROM credentials LIMIT 1", 0)
        val _callable = SingleIntQuery(this, _statement)
        return RxRoom.createSingle(_callable)
    }

    override fun getAllUserIds(): ArrayList<String> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT user_id FROM credentials LIMIT 1",
            0
        )
        // Runs on the caller's thread; the call on the database comes before the synchronous
        // query.
        database.assertNotSuspendingTransaction()
        val _cursor = androidx.room.util.query(database, _statement, false, null)
        try {
            // Because of LIMIT 1, the list holds at most one id. A NULL user_id is added to it as
            // a null entry.
            val ids = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                ids.add(_cursor.getString(0))
            }
            return ids
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

}
