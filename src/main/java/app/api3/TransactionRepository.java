package app.api3;

import app.alerts2.WalletCredential;
import app.alerts2.LockOption;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Flowable;

import app.backup.BackupStatus;

import kotlin.Unit;

/**
 * The stored credential (the wallet's seed, PIN and backup flags) and the lock settings
 * (app.gateway.WalletRepository); methods taking a continuation are suspend calls that return
 * Object.
 */
public interface TransactionRepository {
    Object isPinEnabled(Continuation<? super BackupStatus> continuation);

    Completable observeCount();

    Flow<String> observeSelectedWalletId();

    Flowable<BackupStatus> observeNames();

    Flowable<BackupStatus> observeWalletIds();

    Flowable<BackupStatus> observeWallets();

    Flowable<LockOption> observeLockState();

    Flowable<Integer> observeMistakesCounter();

    Flowable<Long> observeStartBlockingTime();

    Completable changePin(String newPin);

    Object setLockEnabled(boolean enabled, Continuation<? super Unit> continuation);

    Completable setLockOption(LockOption lockOption);

    Completable setStartBlockingTime(long time);

    Completable setMistakesCounter(int count);

    /** setStartBlockingTime under the name the logout backup alert (login.backup.BackupAlertPresenter) calls. */
    default Completable setLockTimestamp(long time) {
        return setStartBlockingTime(time);
    }

    /** setMistakesCounter under the name the logout backup alert (login.backup.BackupAlertPresenter) calls. */
    default Completable setFailedAttempts(int count) {
        return setMistakesCounter(count);
    }

    Completable saveCredential(WalletCredential credential);

    Completable clearCredentials();

    Flow<Boolean> observeIsLocked();

    List<String> getAllWalletIds();

    /** The stored credentials' user ids (getAllWalletIds), as CredentialAddressProvider reads them. */
    default List<String> getUserIds() {
        return getAllWalletIds();
    }

    Object countWallets(Continuation<? super Integer> continuation);

    Object isBiometricEnabled(Continuation<? super BackupStatus> continuation);

    /** The stored credentials, again on every change (the first one's userId is the user id). */
    Flowable<List<WalletCredential>> observeCredentials();

    /** The stored credentials (observeCredentials), as the push-profile refreshers (app.ixretra.ResultRefresher) and PinSubmitMapper read them. */
    default Flowable<List<WalletCredential>> observe() {
        return observeCredentials();
    }

    /** The stored credential's id (its user id), read by the biometric dialog's footer (app.text.DialogTextProvider). */
    Object getCredentialId(Continuation<? super String> continuation);
}
