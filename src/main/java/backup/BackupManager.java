package backup;

import backupmodel.BackupSaltRecord;

import backupmodel.BackupSource;

import backupmodel.SaltBackup;

import model.SaltEnvelope;
import backuperrors.BackupException;

import backup.usecases.ImportBackupMnemonicContinuation;

import backup.usecases.RecoverFromBackupContinuation;

import backup.usecases.RefreshBackupLambda;

import backup.usecases.UploadBackupLambda;

import io.noone.backup.ui.CheckAuthenticationWorker;

import io.reactivex.rxjava3.core.Flowable;

import login.ImportBackupInnerCoroutine;

import java.io.Serializable;

import java.security.NoSuchAlgorithmException;

/**
 * Backup operations; methods returning Object and taking a continuation are suspending calls whose
 * result comes through it.
 */
public interface BackupManager {
    io.reactivex.rxjava3.core.b_2 prepareBackup();

    Object restoreFromFile(CheckAuthenticationWorker checkAuthenticationWorker);

    void saveBackupData(SaltBackup data);

    Object applyRecovery(BackupSaltRecord backupSaltRecord, UploadBackupLambda uploadBackupLambda);

    /**
     * Argument order matters: both parameters are plain byte arrays, so a swap is not caught by
     * the compiler.
     */
    Object encryptBackup(byte[] firstBytes, byte[] secondBytes, RecoverFromBackupContinuation recoverFromBackupContinuation);

    Object fetchRemoteBackup(String fileId, ImportBackupInnerCoroutine importBackupInnerCoroutine);

    Object syncBackup(jo.c_2 continuation);

    SaltBackup getBackupData();

    Object loadBackupData(jo.c_2 continuation);

    /**
     * Fails with NoSuchAlgorithmException when the key algorithm is not available on the platform.
     */
    Object generateKey() throws NoSuchAlgorithmException;

    bo.C_2 getBackupSource(BackupSource backupSource);

    /**
     * Can fail with BackupException; the result is typed only as Serializable.
     */
    Serializable readBackup(jo.c_2 continuation) throws BackupException;

    Object checkConnection(jo.i_2 suspendLambda);

    Object deleteBackup(jo.c_2 continuation);

    /**
     * Emits whether a backup can be used.
     */
    Flowable<Boolean> isBackupAvailable();

    Object verifyBackup(SaltEnvelope saltEnvelope, jo.c_2 continuation);

    Object restoreWallet(ImportBackupMnemonicContinuation importBackupMnemonicContinuation);

    Object migrateBackup(SaltBackup saltBackup, BackupSaltRecord backupSaltRecord, RefreshBackupLambda refreshBackupLambda);

    Serializable exportKeys(jo.c_2 continuation);
}
