/*
 * Backup key operations written as Kotlin suspend functions. Each returns Object and takes a
 * Continuation, so its typed result (a Boolean or a SaltStorageDataModel) arrives through the
 * continuation.
 */
package backup;

import backupmodel.BackupSaltRecord;

import backup.model.SaltBackup;

public interface BackupCrypto {
    Object importBackup(SaltBackup saltBackup, BackupSaltRecord backupSaltRecord, kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object decryptData(byte[] firstBytes, byte[] secondBytes, kotlin.coroutines.Continuation<? super models.SaltStorageDataModel> continuation);

    Object validateKey(BackupSaltRecord backupSaltRecord, kotlin.coroutines.Continuation<? super Boolean> continuation);
}
