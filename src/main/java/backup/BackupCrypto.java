package backup;

import backupmodel.BackupSaltRecord;

import backupmodel.SaltBackup;

/**
 * Backup key and data operations; each suspends through its final argument.
 */
public interface BackupCrypto {
    Object importBackup(SaltBackup saltBackup, BackupSaltRecord backupSaltRecord, jo.c_2 continuation);

    Object decryptData(byte[] firstBytes, byte[] secondBytes, jo.c_2 continuation);

    Object validateKey(BackupSaltRecord backupSaltRecord, jo.c_2 continuation);
}
