package backup;

import model.SaltEnvelope;
import backup.drive.GetCloudBackupsListContinuation;

import backup.drive.SaveCloudBackupContinuation;

/**
 * Cloud storage for backups; calls taking a continuation suspend.
 */
public interface CloudBackupService {
    bo.C_2 getSource();

    Object handleResult(GetCloudBackupsListContinuation getCloudBackupsListContinuation);

    Boolean isReady();

    SaltEnvelope getState();

    Boolean isRunning();

    /**
     * Stores the byte array under the given name.
     */
    Object writeFile(byte[] data, String name, SaveCloudBackupContinuation saveCloudBackupContinuation);

    Object fetchContent(String fileId, jo.c_2 continuation);
}
