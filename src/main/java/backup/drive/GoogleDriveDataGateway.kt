/*
 * Stores encrypted backup blobs as Base64 files in one Google Drive folder and reads them back as
 * SaltEnvelope objects. getSource must run first, because it builds the Drive client that every
 * other call uses. writeFile finds or creates the folder, prunes older files, then uploads.
 * handleResult downloads every file in the folder into cachedFiles, and fetchContent serves one
 * file from that cache or from Drive. State shared between calls lives in lastFile, the envelope
 * most recently uploaded or fetched, and in cachedFiles, which successful deletions and refreshes
 * keep in step with the folder.
 */
package backup.drive

import io.noone.androidwallet.R
import android.app.Application
import android.util.Base64
import app.shimmer.CollectionUtils
import backup.CloudBackupService
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.InputStreamContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import model.FileMetadata
import model.SaltEnvelope
import logging.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the Drive client and the two caches for the lifetime of the instance; the Application
 * supplies the sign-in context and the app name sent with requests.
 */
class GoogleDriveDataGateway(private val application: Application): CloudBackupService {

    private lateinit var drive: Drive
    /**
     * Set by uploadBackup and fetchContent, cleared by every successful deleteFile, and read by
     * getState and isReady.
     */
    private var lastFile: SaltEnvelope? = null

    /**
     * Filled by handleResult and consulted first by fetchContent; entries are removed by name
     * whenever a matching Drive file is deleted.
     */
    val cachedFiles = mutableListOf<SaltEnvelope>()

    override fun getSource() {

        // Null when no account is signed in, in which case the credential below gets a null
        // account.
        val googleSingedAccount = GoogleSignIn.getLastSignedInAccount(application)

        // The DRIVE_FILE scope limits access to files this app created or opened, which covers the
        // folder and backups it makes itself.
        val credential = GoogleAccountCredential.usingOAuth2(
            application, CollectionUtils.wrapSingleton(DriveScopes.DRIVE_FILE)
        )
        credential.selectedAccount = googleSingedAccount?.account

        // The google.drive.url system property, when set, sends all requests to another root URL
        // instead of the default Drive endpoint.
        drive = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            .setApplicationName(application.getString(R.string.app_name))
            .setRootUrl(System.getProperty("google.drive.url") ?: Drive.DEFAULT_ROOT_URL)
            .build()

    }

    /**
     * Returns true after an upload and false when the client or folder is missing; any exception
     * is logged and rethrown rather than turned into false.
     */
    override suspend fun writeFile(byteArray: ByteArray, mFileName: String) = withContext(Dispatchers.IO) {
        try {

            if (!::drive.isInitialized) {
                Logger.e("Drive service is not initialized")
                return@withContext false
            }

            val folderId = getOrCreateFolderId()

            if (folderId == null) {
                Logger.e("Failed to get or create folder")
                return@withContext false
            }

            // remove old backups
            pruneOldBackups(folderId)

            // upload new backup
            uploadBackup(byteArray, mFileName, folderId)

        } catch (e: Exception) {
            Logger.e(e, "Failed to upload encrypted backup")
            throw e
        }

        return@withContext true
    }


    /**
     * Deletes the folder file whose name matches lastFile and drops its cache entries, returning
     * whether the delete succeeded; it uses findFolderId, so it never creates the folder.
     */
    override fun isReady(): Boolean {

        try {

            if (!::drive.isInitialized) {
                Logger.e("Drive service is not initialized")
                return false
            }

            val folderId = findFolderId()

            if (folderId == null) {
                Logger.e("Failed to get or create folder")
                return false
            }

            val list = listFiles(folderId)

            // With lastFile null this compares names against null, so only a file without a name
            // could match.
            val fileToDelete = list.find { it.name == lastFile?.metadata?.name }
            if (fileToDelete == null) {
                Logger.e("File not found: ${lastFile?.metadata?.name}")
                return false
            }

            // deleteFile also sets lastFile to null on success, so calling this again right away
            // finds no match and returns false.
            val deleted = deleteFile(fileToDelete.id)
            if (deleted) cachedFiles.removeAll { it.metadata.name == fileToDelete.name }
            return deleted


        } catch (e: Exception) {
            Logger.e(e, "Failed to delete file from Drive")
            throw e
        }

    }

    override fun getState(): SaltEnvelope? {

        return lastFile
    }

    override fun isRunning(): Boolean {

        return (::drive.isInitialized)
    }


    /**
     * Reports its result through lastFile, not a return value; a cache hit makes no network call,
     * while every not-found or failed-download path leaves lastFile null.
     */
    override suspend fun fetchContent(fileName: String) {

        val fileFromCache = cachedFiles.find { it.metadata.name == fileName }

        if (fileFromCache != null) {
            lastFile = fileFromCache
            return
        }

        var remoteFile: SaltEnvelope? = null

        try {

            val folderId = findFolderId()

            if (folderId == null) {
                Logger.e("Failed to get or create folder")
            } else {

                val list = listFiles(folderId)
                val fileToDownload = list.find { it.name == fileName }

                if (fileToDownload == null) {
                    Logger.e("File not found: $fileName")
                } else {

                    val fileId = fileToDownload.id

                    val file = downloadFileBytes(fileId)

                    if (file == null) {
                        Logger.e("Failed to download file: $fileName")
                    } else {

                        // DateTime.value is epoch milliseconds; a missing created time falls back
                        // to now, and a missing modified time falls back to the created time.
                        val remoteFileDate = fileToDownload.createdTime?.value ?: System.currentTimeMillis()

                        remoteFile = SaltEnvelope(
                            file,
                            FileMetadata(
                                name = fileName,
                                date = remoteFileDate,
                                modificationDate = fileToDownload.modifiedTime?.value ?: remoteFileDate
                            )
                        )
                    }
                }
            }

            lastFile = remoteFile

        } catch (e: Exception) {
            Logger.e(e)
            throw e
        }

    }


    /**
     * Replaces cachedFiles with a fresh download of every file in the folder, creating the folder
     * if it does not exist.
     */
    override suspend fun handleResult(): List<SaltEnvelope> = withContext(Dispatchers.IO) {
        try {

            if (!::drive.isInitialized) {
                Logger.e("Drive service is not initialized")
                return@withContext emptyList()
            }

            val folderId = getOrCreateFolderId()

            if (folderId == null) {
                Logger.e("Failed to get or create folder")
                return@withContext emptyList()
            }

            val list = listFiles(folderId)

            if (list.isEmpty()) {
                Logger.d("No files found in the folder")
                return@withContext emptyList()
            }

            // The cache is cleared only after a non-empty listing, so an empty folder leaves the
            // earlier cache in place.
            cachedFiles.clear()

            list.forEach { file ->
                val fileName = file.name
                val fileId = file.id
                val remoteFileDate = file.createdTime?.value ?: System.currentTimeMillis()

                val remoteFileEncryptedData = downloadFileBytes(fileId)

                // Files that fail to download are skipped, so three listed files with one failure
                // give a two-element result.
                if (remoteFileEncryptedData == null) {
                    Logger.e("Failed to download file: $fileName")
                } else {

                    val remoteFile = SaltEnvelope(
                        remoteFileEncryptedData,
                        FileMetadata(
                            name = fileName,
                            date = remoteFileDate,
                            modificationDate = file.modifiedTime?.value ?: remoteFileDate
                        )
                    )
                    cachedFiles.add(remoteFile)
                }

            }

            // Returns the cachedFiles list itself, so later cache changes are visible to whoever
            // holds the result.
            return@withContext cachedFiles

        } catch (e: Exception) {

            Logger.e(e, "Failed to download files from Drive")
            throw e
        }
    }


    /**
     * Creates the folder with no parent set, which places it in the Drive root; the result is null
     * only if the create response carries no id.
     */
    private suspend fun getOrCreateFolderId(): String? {
        var folderId = findFolderId()

        if (folderId == null) {
            try {
                val folderMetadata = File().apply {
                    name = "casey_storage"
                    mimeType = "application/vnd.google-apps.folder"
                }
                val folder = drive.files().create(folderMetadata).setFields("id").execute()
                folderId = folder.id
            } catch (e: Exception) {
                Logger.e(e, "Failed to create folder")
                throw e
            }
        }

        return folderId
    }

    private fun pruneOldBackups(folderId: String) {
        val files = listFiles(folderId)

        // keep four files so the folder holds five after the next upload
        if (files.size >= 5) {
            // The comparator's order decides which files count as the ones to drop.
            val sortedFiles = files.sortedWith(CreatedTimeComparator())
            // For example, 7 files give take(3), leaving 4 before the upload adds the fifth.
            val filesToDelete = sortedFiles.take(files.size - 4)

            // A failed delete only logs inside deleteFile, so that file stays and the folder can
            // end up holding more than five.
            filesToDelete.forEach { file ->
                if (deleteFile(file.id)) cachedFiles.removeAll { it.metadata.name == file.name }
            }
        }
    }

    private fun uploadBackup(byteArray: ByteArray, mFileName: String, folderId: String) {
        try {
            val fileMetadata = File().apply {
                name = mFileName
                parents = CollectionUtils.wrapSingleton(folderId)
            }

            // Content is stored as NO_WRAP Base64 text; downloadFileBytes decodes with the same
            // flag to recover the raw bytes.
            val byteArrayEncoded = Base64.encode(byteArray, Base64.NO_WRAP)
            val inputStream = ByteArrayInputStream(byteArrayEncoded)
            val mediaContent = InputStreamContent("application/octet-stream", inputStream)
            val exportedFile = drive.files().create(fileMetadata, mediaContent).setFields("id").execute()

            // lastFile keeps the raw bytes, not the encoded ones, stamped with the local upload
            // time rather than Drive's timestamps.
            lastFile = SaltEnvelope(
                byteArray,
                FileMetadata(
                    name = mFileName,
                    date = System.currentTimeMillis(),
                    modificationDate = System.currentTimeMillis()
                )
            )

            Logger.d("File uploaded with ID: ${exportedFile.id}")
        } catch (e: Exception) {
            Logger.e(e, "Failed to upload data to Drive")
            throw e
        }
    }

    /**
     * Swallows errors and reports them only as false; on success it clears lastFile whichever file
     * was deleted.
     */
    private fun deleteFile(fileId: String): Boolean {

        var return_ = false

        try {
            drive.files().delete(fileId).execute()
            lastFile = null
            Logger.d("File deleted with ID: $fileId")
            return_ = true
        } catch (e: Exception) {
            Logger.e(e, "Failed to delete file")
        }

        return return_
    }

    /**
     * Returns null on any failure, including content that is not valid Base64, since the decode
     * runs inside the try.
     */
    private fun downloadFileBytes(fileId: String) : ByteArray? {

        var byteArray: ByteArray? = null

        try {

            val outputStream = ByteArrayOutputStream()
            drive.files().get(fileId).executeMediaAndDownloadTo(outputStream)

            byteArray = Base64.decode(outputStream.toByteArray(), Base64.NO_WRAP)

        } catch (e: Exception) {
            Logger.e(e, "Failed to download file with ID: $fileId")
        }

        return byteArray
    }

    /**
     * Matches the folder by name anywhere in Drive; if several match, the first returned is used.
     * Errors are rethrown, unlike in deleteFile and downloadFileBytes.
     */
    private fun findFolderId(): String? {

        try {
            val query = drive.files().list()
                .setQ("mimeType = 'application/vnd.google-apps.folder' and name = 'casey_storage' and trashed = false")
                .setSpaces("drive")
                .setFields("files(id, name)")
                .execute()

            // A null or empty file list yields null, which callers treat as no folder.
            return query.files?.takeIf { it.isNotEmpty() }?.get(0)?.id

        } catch (e: Exception) {
            Logger.e(e, "Failed to find folder")
            throw e
        }

    }

    private fun listFiles(folderId: String): List<File> {

        var files = emptyList<File>()

        try {

            val filesList = drive.files().list()
                .setQ("'$folderId' in parents and trashed = false")
                .setFields("files(id, name, createdTime, modifiedTime)")
                .execute()

            // A failed listing is logged and rethrown, so callers can tell it apart from an
            // empty folder.
            files = filesList.files ?: emptyList()

        } catch (e: Exception) {
            Logger.e(e, "Failed to list files in folder")
            throw e
        }

        return files
    }


    /** downloadFileFromDrive (the first commit's DownloadFileFromDriveContinuation resumes it): [fetchContent]. */
    suspend fun downloadFileFromDrive(fileName: String) = fetchContent(fileName)

    /**
     * Gives code outside the class a static entry point to the private folder lookup, given a
     * gateway instance.
     */
    companion object {
        /** The drive folder's id, as the first commit's GetOrCreateFolderIdContinuation resumes it (static, the gateway passed in). */
        @JvmStatic
        suspend fun getOrCreateFolderId(gateway: GoogleDriveDataGateway): String? = gateway.getOrCreateFolderId()
    }
}
