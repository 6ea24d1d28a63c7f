package app.coinrate

import db.UserProfile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/**
 * Credential and backup operations on the credentials table (the app's credential DAO). Kotlin form
 * of CoinUsdRateDaoContract.java, whose continuation-taking methods are these suspend functions,
 * so that Kotlin callers can call them.
 */
interface CoinUsdRateDaoContract {
    suspend fun getCredentials(): Any?

    fun getCredentialsFlowable(): Completable

    fun getCredentialsCompletable(): Completable

    fun getUserIdFlowable(): Flowable<String>

    fun getAllCredentialsFlowable(): Flowable<ArrayList<UserProfile>>

    fun getBackupStatusFlowable(): Flowable<Boolean>

    fun getBackupGoogleStatusFlowable(): Flowable<Boolean>

    fun clearCredentials(): Completable

    fun getBackupStatusResetRequiredFlowable(): Flowable<Boolean>

    fun getUserIdFlow(): Flow<String?>

    fun insertCredential(users: UserProfile): Completable

    suspend fun getUserId(): Any?

    suspend fun getIdCredential(): Int

    fun updatePin(pin: String): Completable

    fun isBiometricEnabledFlow(): Flow<Boolean>

    /** The boolean is the new biometric setting. */
    suspend fun setBiometricEnabled(enabled: Boolean): Any?

    fun deleteCredential(user: UserProfile)

    fun updateBalance(profileEmail: String, Tx: BigDecimal): Completable

    suspend fun setBiometricEnabledSuspend(enabled: Boolean): Any?

    suspend fun updateUserId(userId: String): Any?

    suspend fun getAllCredentials(): List<UserProfile>

    suspend fun getBackupGoogleStatusFileName(): Any?

    suspend fun getBackupGoogleStatusSuspend(): Any?

    fun getIdCredentialRx(): Single<Int>

    fun getAllUserIds(): ArrayList<String>
}
