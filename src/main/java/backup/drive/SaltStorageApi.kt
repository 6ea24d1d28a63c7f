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

    @POST("backup/salt/get")
    suspend fun getSaltStorage(@Body request: GetSaltStorageRequestBody): SaltStorageResponse
}
