package app.gateway

import android.content.SharedPreferences
import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.api3.TransactionRepository
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoObservable
import app.coinrate.CoinUsdRateDaoContract
import app.functions.DispatchingMapper
import app.mapper.CredentialMapper
import app.relay.BehaviorRelayLike
import app.rx.combineLatest
import app.backup.BackupStatus
import app.wallet5.WalletHelper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Repository over the credential DAO; lock and PIN-attempt state is also cached in
 * SharedPreferences and mirrored in relays so observers get the latest value at once.
 */
internal class WalletRepository(
    val credentialDao: CoinUsdRateDaoContract,
    val credentialMapper: CredentialMapper,
    val sharedPreferences: SharedPreferences
) : TransactionRepository {

    /**
     * Seeded from preferences at construction; a missing key yields an empty string, never null.
     */
    val selectedWalletId = BehaviorRelayLike.create(
        sharedPreferences.getString("selected_wallet_id", "").orEmpty()
    )
    /**
     * Created only on first access, starting empty; nothing here writes to it.
     */
    val walletIdRelay = lazy { BehaviorRelayLike.create("") }
    /**
     * Starts from the persisted count, 0 when the key was never written.
     */
    val mistakesCounter = BehaviorRelayLike.create(
        sharedPreferences.getInt("mistakes_counter", 0)
    )
    /**
     * Starts from the persisted time, 0L when the key was never written.
     */
    val startBlockingTime = BehaviorRelayLike.create(
        sharedPreferences.getLong("start_blocking_time", 0L)
    )

    override suspend fun isPinEnabled(): BackupStatus {
        return credentialDao.isPinEnabled().let(::BackupStatus)
    }

    /**
     * Persists before publishing, so a reader reacting to the relay finds the preference already
     * updated.
     */
    fun setSelectedWalletId(value: String) {
        // Blank input, including whitespace-only, removes the key instead of storing it; the relay
        // still receives the raw value.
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
        return credentialDao.observeCount().subscribeOnIoCompletable()
    }

    override fun observeSelectedWalletId(): Flow<String> {
        return credentialDao.selectedWalletId().flowOn(Dispatchers.IO)
    }

    override fun observeNames(): Flowable<Boolean> {
        return credentialDao.names()
            .map(DispatchingMapper(this, 9))
            .subscribeOnIoObservable()
    }

    override fun observeWalletIds(): Flowable<Boolean> {
        return credentialDao.walletIds().map(BooleanWrapMapper)
    }

    override fun observeWallets(): Flowable<Boolean> {
        return credentialDao.wallets().map(BooleanOrPriceMapper)
    }

    override fun observeLockState(): Flowable<String> {
        // Reading the lazy value here creates the relay on the first subscription.
        return walletIdRelay.value
            .let { it.combineLatest(it) }
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnIoObservable()
    }

    override fun observeMistakesCounter(): Flowable<Int> {
        // LATEST backpressure drops intermediate counts when the consumer is slow; only the newest
        // survives.
        return mistakesCounter
            .combineLatest(mistakesCounter)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOnIoObservable()
    }

    override fun observeStartBlockingTime(): Flowable<Long> {
        return startBlockingTime.toFlowable(BackpressureStrategy.LATEST).subscribeOnIoObservable()
    }

    override fun changePin(newPin: String): Completable {
        return credentialDao.changePin(WalletHelper(newPin))
            .subscribeOnIoCompletable()
    }

    /**
     * Runs the DAO call off the caller's thread; the caller suspends until it finishes.
     */
    override suspend fun setLockEnabled(enabled: Boolean) {
        withContext(Dispatchers.IO) {
            credentialDao.setLockEnabled(enabled)
        }
    }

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
     * The follow-up step runs only after the insert completes; an insert error skips it.
     */
    override fun saveCredential(credential: WalletCredential): Completable {
        return credentialDao.insert(
            credentialMapper.toEntity(credential)
        ).andThen(GetUserIdUseCase(this, credential))
            .subscribeOnIoCompletable()
    }

    /**
     * The follow-up step runs only if clearing the DAO succeeds.
     */
    override fun clearCredentials(): Completable {
        return credentialDao.clear().andThen(ClearRunnable(this))
            .subscribeOnIoCompletable()
    }

    override fun observeIsLocked(): Flow<Boolean> {
        return credentialDao.isLocked().flowOn(Dispatchers.IO)
    }

    override fun getAllWalletIds(): List<String> {
        return credentialDao.allWalletIds()
    }

    override suspend fun countWallets(): Int {
       return credentialDao.count()
    }

    override suspend fun isBiometricEnabled(): BackupStatus {
        return credentialDao.isBiometricEnabled().let(::BackupStatus)
    }

}
