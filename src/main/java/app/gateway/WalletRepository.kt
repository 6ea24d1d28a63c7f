/*
 * Keeps wallet credentials and lock settings. Wallet rows come from the credentials DAO. The
 * selected wallet id, lock option, mistakes counter and blocking start time come from
 * SharedPreferences and are read into StateHolders, the lock option on first use and the rest at
 * construction. The observe methods expose these holders or DAO streams as Flowables or Flows. Rx
 * work is subscribed through the IO helpers, and coroutine work runs on Dispatchers.IO.
 * saveCredential and clearCredentials chain a DAO write with a follow-up step.
 */
package app.gateway

import android.content.SharedPreferences
import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.api3.TransactionRepository
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.CredentialMapper
import app.state.StateHolder
import app.rx.ObservableUtil
import app.wallet.mapping.BackupStatus
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext

class WalletRepository(
    val credentialDao: CoinUsdRateDaoContract,
    val credentialMapper: CredentialMapper,
    @JvmField val sharedPreferences: SharedPreferences
) : TransactionRepository {

    /**
     * Starts with the stored id, or an empty string when none is stored; setSelectedWalletId
     * updates preferences and then this holder.
     */
    val selectedWalletId = StateHolder.create(
        sharedPreferences.getString("selected_wallet_id", "").orEmpty()
    )
    /**
     * The lock option, created on first access from the stored one (FOUR_DIGITS when none is
     * stored); setLockOption (LockOptionSaver) writes to it.
     */
    val walletIdRelay = lazy {
        // A stored code that matches no LockOption also falls back to FOUR_DIGITS.
        val code = sharedPreferences.getInt("lock_option", LockOption.FOUR_DIGITS.code)
        StateHolder.create(LockOption.entries.firstOrNull { it.code == code } ?: LockOption.FOUR_DIGITS)
    }
    /**
     * Read from preferences only here, at construction, with 0 when the key is absent.
     */
    @JvmField val mistakesCounter = StateHolder.create(
        sharedPreferences.getInt("mistakes_counter", 0)
    )
    /**
     * Also read once at construction, with 0L when no blocking time is stored.
     */
    @JvmField val startBlockingTime = StateHolder.create(
        sharedPreferences.getLong("start_blocking_time", 0L)
    )

    /**
     * Only the first stored row counts: the result is true when its pin is non-null and non-empty,
     * and false when there are no rows.
     */
    override suspend fun isPinEnabled(): BackupStatus {
        // A stored credential has its PIN's hash; none stored means no PIN.
        return BackupStatus(credentialDao.getAllCredentials().firstOrNull()?.pin?.isNotEmpty() == true)
    }

    /** Whether the wallet is backed up to Google Drive: the credentials' flag, read once (GoogleBackupStatusContinuation resumes it). */
    suspend fun getGoogleBackupStatus(): BackupStatus =
        BackupStatus(credentialDao.getBackupGoogleStatusFlowable().awaitFirst())

    /**
     * A blank value such as " " removes the key instead of storing it, but the holder still
     * receives the value exactly as given, after the preference edit.
     */
    fun setSelectedWalletId(value: String) {
        val isNull = value.isBlank()
        sharedPreferences.edit()
            .run {
                if (isNull) remove("selected_wallet_id")
                else putString("selected_wallet_id", value)
            }
            .apply()
        selectedWalletId.accept(value)
    }

    override fun observeCount(): Completable {
        return credentialDao.getCredentialsCompletable().subscribeOnIoCompletable()
    }

    /**
     * Null ids are dropped so collectors see only real ones, and DAO reads run on the IO
     * dispatcher.
     */
    override fun observeSelectedWalletId(): Flow<String> {
        return credentialDao.getUserIdFlow().filterNotNull().flowOn(Dispatchers.IO)
    }

    override fun observeNames(): Flowable<BackupStatus> {
        return credentialDao.getBackupStatusResetRequiredFlowable()
            .map(::BackupStatus)
            .subscribeOnIoFlowable()
    }

    /**
     * The mapper's output is cast to BackupStatus, so any other type makes the stream error.
     */
    override fun observeWalletIds(): Flowable<BackupStatus> {
        return credentialDao.getBackupStatusFlowable().map(BooleanWrapMapper.instance).map { it as BackupStatus }
    }

    override fun observeWallets(): Flowable<BackupStatus> {
        return credentialDao.getBackupGoogleStatusFlowable().map(BooleanOrPriceMapper.getBooleanOrThrowInstance).map { it as BackupStatus }
    }

    /**
     * Reading walletIdRelay.value creates the lock-option holder on the first call; LATEST keeps
     * only the newest option when a subscriber falls behind.
     */
    override fun observeLockState(): Flowable<LockOption> {
        return walletIdRelay.value
            .let { ObservableUtil.combine(it, it) }
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnIoFlowable()
    }

    override fun observeMistakesCounter(): Flowable<Int> {
        return ObservableUtil.combine(mistakesCounter, mistakesCounter)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnIoFlowable()
    }

    /**
     * Unlike the other two holders, this one is converted to a Flowable directly.
     */
    override fun observeStartBlockingTime(): Flowable<Long> {
        return startBlockingTime.toFlowable(BackpressureStrategy.LATEST).subscribeOnIoFlowable()
    }

    override fun changePin(newPin: String): Completable {
        return credentialDao.updatePin(newPin)
            .subscribeOnIoCompletable()
    }

    /**
     * The DAO write is moved to IO so it doesn't run on the caller's dispatcher.
     */
    override suspend fun setLockEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            credentialDao.setBiometricEnabled(enabled)
        }
    }

    /**
     * fromCallable defers the save until subscription, so nothing is written if the Completable is
     * never subscribed; the two setters below work the same way.
     */
    override fun setLockOption(lockOption: LockOption): Completable {
        return Completable.fromCallable(LockOptionSaver(this, lockOption))
            .subscribeOnIoCompletable()
    }

    override fun setStartBlockingTime(time: Long): Completable {
        return Completable.fromCallable(SaveBlockingTimeCallable(this, time))
            .subscribeOnIoCompletable()
    }

    override fun setMistakesCounter(count: Int): Completable {
        return Completable.fromCallable(SaveMistakesCallable(this, count))
            .subscribeOnIoCompletable()
    }

    /**
     * The credential is converted by credentialMapper before the insert. andThen selects its
     * userId only after the insert completes, so a failed insert leaves the selection unchanged.
     */
    override fun saveCredential(credential: WalletCredential): Completable {
        return credentialDao.insertCredential(
            credentialMapper.toEntity(credential)
        ).andThen(Completable.fromAction { setSelectedWalletId(credential.userId) })
            .subscribeOnIoCompletable()
    }

    /**
     * ClearRunnable runs only after the DAO clear succeeds.
     */
    override fun clearCredentials(): Completable {
        return credentialDao.clearCredentials().andThen(Completable.fromAction(ClearRunnable(this)))
            .subscribeOnIoCompletable()
    }

    override fun observeIsLocked(): Flow<Boolean> {
        return credentialDao.isBiometricEnabledFlow().flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other methods, this is a synchronous DAO read on the calling thread.
     */
    override fun getAllWalletIds(): List<String> {
        return credentialDao.getAllUserIds()
    }

    /**
     * Loads every credential row just to count them; the result is 0 when the table is empty.
     */
    override suspend fun countWallets(): Int {
       return credentialDao.getAllCredentials().size
    }

    /**
     * first() suspends until the flow emits its first value and then uses only that value.
     */
    override suspend fun isBiometricEnabled(): BackupStatus {
        return BackupStatus(credentialDao.isBiometricEnabledFlow().first())
    }

    /** The credentials rows read back in CredentialMapper's column order. */
    override fun observeCredentials(): Flowable<List<WalletCredential>> =
        credentialDao.getAllCredentialsFlowable().map { rows ->
            rows.map {
                // The seed is passed on as its byte array.
                WalletCredential(
                    profileEmail = it.profileEmail,
                    seed = it.seed.bytes,
                    mnemonic = it.mnemonic,
                    userId = it.userId,
                    pin = it.pin,
                    backupMnemonicSuccessful = it.biometricEnabled,
                    backupGoogleSuccessful = it.notificationsEnabled,
                    backupGoogleResetRequired = it.autoLock,
                )
            }
        }

    /**
     * Returns the userId of the first stored row, or an empty string when there are none.
     */
    override suspend fun getCredentialId(): String = credentialDao.getAllCredentials().firstOrNull()?.userId.orEmpty()
}
