/*
 * Contract for creating, storing, restoring and checking wallet backups. It mixes three call
 * styles: Kotlin suspend-style methods that take a Continuation and return Object, whose typed
 * result comes through the continuation; RxJava types for preparation and availability; and plain
 * synchronous getters and setters for the in-memory SaltBackup.
 */
package backup;

import backupmodel.BackupSaltRecord;

import backupmodel.BackupSource;

import backup.model.SaltBackup;

import model.SaltEnvelope;
import backuperrors.BackupException;

import kotlin.coroutines.Continuation;
import models.SaltStorageDataModel;

import io.reactivex.rxjava3.core.Flowable;

import java.io.Serializable;

import java.security.NoSuchAlgorithmException;

public interface BackupManager {
    /**
     * The Completable only completes or fails and carries no value.
     */
    io.reactivex.rxjava3.core.Completable prepareBackup();

    Object restoreFromFile(Continuation<? super Boolean> checkAuthenticationWorker);

    void saveBackupData(SaltBackup data);

    Object applyRecovery(BackupSaltRecord backupSaltRecord, Continuation<? super Boolean> uploadBackupLambda);

    Object encryptBackup(byte[] firstBytes, byte[] secondBytes, Continuation<? super SaltStorageDataModel> recoverFromBackupContinuation);

    Object fetchRemoteBackup(String fileId, Continuation<? super kotlin.Unit> importBackupInnerCoroutine);

    Object syncBackup(Continuation<? super kotlin.Unit> continuation);

    /**
     * Synchronous read of the SaltBackup, paired with saveBackupData.
     */
    SaltBackup getBackupData();

    Object loadBackupData(Continuation<? super Boolean> continuation);

    /**
     * Can throw the java.security NoSuchAlgorithmException when the key algorithm is unavailable.
     */
    Object generateKey() throws NoSuchAlgorithmException;

    kotlin.Unit getBackupSource(BackupSource backupSource);

    /**
     * Can fail with BackupException; the result is the backups' file metadata.
     */
    Object readBackup(Continuation<? super java.util.List<model.FileMetadata>> continuation) throws BackupException;

    Object checkConnection(Continuation<? super Boolean> suspendLambda);

    Object deleteBackup(Continuation<? super SaltEnvelope> continuation);

    /**
     * A Flowable, so availability can be reported many times rather than once.
     */
    Flowable<Boolean> isBackupAvailable();

    Object verifyBackup(SaltEnvelope saltEnvelope, Continuation<? super Boolean> continuation);

    /**
     * Takes the mnemonic and pin as plain Strings.
     */
    Object restoreWallet(String mnemonic, String pin, Continuation<? super kotlin.Unit> importBackupMnemonicContinuation);

    Object migrateBackup(SaltBackup saltBackup, BackupSaltRecord backupSaltRecord, Continuation<? super Boolean> refreshBackupLambda);

    Object exportKeys(Continuation<? super byte[]> continuation);
}
