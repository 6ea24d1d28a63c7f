/*
 * Retrofit endpoint that returns the system alerts for one app version as an Rx Single.
 */
package alerts

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AlertsApi {

    @GET("system-alerts/v2/android/{version}")
    fun fetchAlerts(@Path("version") version: String): Single<SystemAlertsResponse>

}
