package backup.drive

import backup.BackupManager
import backup.CloudBackupService
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import model.FileMetadata

/** The app's BackupManager: the backups kept in the signed-in account's cloud drive. */
class BackupStorageDataGateway(private val cloudBackupService: CloudBackupService) : BackupManager {

    override suspend fun syncBackup() {
        cloudBackupService.getSource()
    }

    /** getCloudBackupsList: the drive's backups, newest first. */
    override suspend fun readBackup(): List<FileMetadata> =
        cloudBackupService.handleResult().map { it.metadata }.sortedByDescending { it.date }

    /** downloadFileFromDrive */
    override suspend fun fetchRemoteBackup(fileId: String) {
        cloudBackupService.fetchContent(fileId)
    }

    /** A backup can be used when the drive holds one; no reachable drive (not signed in) means none. */
    override fun isBackupAvailable(): Flowable<Boolean> =
        rxSingle {
            syncBackup()
            readBackup().isNotEmpty()
        }.onErrorReturnItem(false).toFlowable()
}
