/*
 * Cloud storage side of backups. Writes, fetches and lists are Kotlin suspend-style calls that
 * deliver their results through the Continuation, while state and readiness are read
 * synchronously.
 */
package backup;

import model.SaltEnvelope;
import kotlin.coroutines.Continuation;

public interface CloudBackupService {
    kotlin.Unit getSource();

    Object handleResult(Continuation<? super java.util.List<SaltEnvelope>> getCloudBackupsListContinuation);

    Boolean isReady();

    SaltEnvelope getState();

    Boolean isRunning();

    Object writeFile(byte[] data, String name, Continuation<? super Boolean> saveCloudBackupContinuation);

    Object fetchContent(String fileId, Continuation<? super kotlin.Unit> continuation);
}
