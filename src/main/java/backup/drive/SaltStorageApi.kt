package backup.drive

import app.salt.GetSaltStorageRequestBody
import app.salt.SaltStorageRequest
import app.salt.SaltStorageResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's salt storage of cloud backups. The first commit names its bodies (app.salt) but no route:
 * these paths are the stand-in's (stubs/backend SaltStorageNode).
 */
interface SaltStorageApi {
    @POST("backup/salt")
    suspend fun createSaltStorage(@Body request: SaltStorageRequest)

    /** The old entry (old_eid, old_ehash) replaced by the new one (eid, ehash, salt). */
    @POST("backup/salt/replace")
    suspend fun replaceSaltStorage(@Body request: Map<String, String>)

    @POST("backup/salt/get")
    suspend fun getSaltStorage(@Body request: GetSaltStorageRequestBody): SaltStorageResponse
}
